package com.pelberen.app.market;

public final class R {
}
