package ru.solberen.briscola;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
