// Stand-in for Smaato's DiRegistry: keeps what registered into it.
package com.smaato.sdk.core.di;

import java.util.ArrayList;
import java.util.List;

public class DiRegistry {
    public final List<String> registered = new ArrayList<>();
}
