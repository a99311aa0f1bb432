package com.fenronix;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 2131757192;

        private string() {}
    }
}
