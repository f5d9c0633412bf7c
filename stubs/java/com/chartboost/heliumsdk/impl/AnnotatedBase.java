// Stand-in for a Kotlin annotated descriptor base (renamed): keeps the annotations.
package com.chartboost.heliumsdk.impl;

public abstract class AnnotatedBase {
    public final Annotations annotations;

    public AnnotatedBase(Annotations annotations) {
        this.annotations = annotations;
    }
}
