// Stand-in for a Fyber SDK internal (renamed view unit controller interface); named only.
package com.fyber.inneractive.sdk.interfaces;

public interface b {
}
