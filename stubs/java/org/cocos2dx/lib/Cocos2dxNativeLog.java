package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in recorder for the game's C++ side: every native method of the game stand-in
 * (stubs/native/game.c) hands its call here as "name(arg, ...)"; it is printed and kept in order.
 */
public final class Cocos2dxNativeLog {
    private static final List<String> CALLS = new CopyOnWriteArrayList<>();

    private Cocos2dxNativeLog() {}

    public static void record(String call) {
        System.out.println("[native] " + call);
        CALLS.add(call);
    }

    public static List<String> calls() {
        return new ArrayList<>(CALLS);
    }

    public static void clear() {
        CALLS.clear();
    }
}
