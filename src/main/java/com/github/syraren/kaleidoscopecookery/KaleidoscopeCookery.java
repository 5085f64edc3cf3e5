package com.github.syraren.kaleidoscopecookery;

public class KaleidoscopeCookery {
    public static final String MOD_ID = "kaleidoscope_cookery";
}
