package com.download.library;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public final static int download_tips = 2131821365;
        public final static int download_click_open = 2131821353;
        public final static int download_coming_soon_download = 2131821354;
        public final static int download_current_downloaded_length = 2131821355;
        public final static int download_current_downloading_progress = 2131821356;
        public final static int download_download_fail = 2131821357;
        public final static int download_file_download = 2131821358;
        public final static int download_paused = 2131821361;
        public final static int download_trickter = 2131821366;
    }

    public static final class xml {
        private xml() {}
        public final static int download_files_public = 2132017153;
    }
}
