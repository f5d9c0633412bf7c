// Stand-in for the Fyber fullscreen video content controller (no settings used).
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController {
}
