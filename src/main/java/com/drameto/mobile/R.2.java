package com.drameto.mobile;

public final class R {
}
