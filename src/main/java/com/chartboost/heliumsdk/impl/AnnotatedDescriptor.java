/*
 * Pairs a resolved declaration with its annotations; the annotations go to the base class and the
 * declaration is kept in a public field.
 */
package com.chartboost.heliumsdk.impl;

public final class AnnotatedDescriptor extends AnnotatedBase implements Descriptor
{
    public final Declaration declaration;

    public AnnotatedDescriptor(final ResolvedDeclaration declaration, final Annotations annotations) {
        super(annotations);
        this.declaration = declaration;
    }

}
