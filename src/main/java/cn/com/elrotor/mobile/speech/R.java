package cn.com.elrotor.mobile.speech;

public final class R {

    private R() {
    } // this is to prevent instantiation of this class

    public static final class string {
        private string() {
        } // this is to prevent instantiation of this class

        public static final int app_name = 0x7f12003e;

    }

}
