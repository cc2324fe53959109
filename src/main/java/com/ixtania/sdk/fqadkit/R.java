package com.ixtania.sdk.fqadkit;

public final class R {
    private R() { }
}
