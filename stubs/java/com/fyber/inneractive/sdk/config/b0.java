// Stand-in for a Fyber SDK internal (renamed unit config); named only.
package com.fyber.inneractive.sdk.config;

public interface b0 {
}
