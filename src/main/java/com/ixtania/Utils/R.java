package com.ixtania.Utils;

public final class R {
    private R() {
    }
}
