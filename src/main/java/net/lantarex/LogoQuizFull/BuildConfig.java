package net.lantarex.LogoQuizFull;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
