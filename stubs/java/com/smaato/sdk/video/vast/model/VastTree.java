// Stand-in for Smaato's VastTree; named only.
package com.smaato.sdk.video.vast.model;

public class VastTree {
}
