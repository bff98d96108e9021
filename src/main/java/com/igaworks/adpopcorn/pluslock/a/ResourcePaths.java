/*
 * Holds the relative paths of the image resources used by the lock-screen UI, all under
 * "igaworks/pluslock/res/". The fields are public, static and not final, so any code can reassign
 * one at runtime and every later reader sees the new path. Files ending in ".9.png" follow the
 * Android nine-patch naming, and several images come in plain and large, or xhdpi and xxhdpi,
 * pairs; nothing here chooses between the members of a pair.
 */
package com.igaworks.adpopcorn.pluslock.a;

public class ResourcePaths {

    /**
     * Switch toggle, progress bar and reward gauge images, with the lock-screen close icon.
     */
    public static String switchOnButton = "igaworks/pluslock/res/btn_switch_on.png";
    public static String switchOffButton = "igaworks/pluslock/res/btn_switch_off.png";
    public static String progressBarBackground = "igaworks/pluslock/res/bg_progressbar.png";
    public static String gaugeBar = "igaworks/pluslock/res/gauge_bar.png";
    public static String pluslockIcon = "igaworks/pluslock/res/ic_pluslock.png";
    public static String lockRewardBackground = "igaworks/pluslock/res/lock_reward_bg.png";
    public static String pluslockRewardImage = "igaworks/pluslock/res/img_pluslock_reward.png";
    public static String pluslockRewardGauge = "igaworks/pluslock/res/img_pluslock_reward_gauge.png";
    public static String lockscreenCloseIcon = "igaworks/pluslock/res/lockscreen_ic_close.png";

    /**
     * Gauge background, unlock indicator, video control icons (play, pause, replay, close),
     * download and more icons, and the full and transparent star images.
     */
    public static String gaugeBackground = "igaworks/pluslock/res/gauge_bg.png";
    public static String unlockOnIcon = "igaworks/pluslock/res/icon_unlock_on.png";
    public static String playIcon = "igaworks/pluslock/res/icon_play.png";
    public static String pauseIcon = "igaworks/pluslock/res/icon_pause.png";
    public static String replayIcon = "igaworks/pluslock/res/ic_replay.png";
    public static String closeVideoIcon = "igaworks/pluslock/res/ic_close_video.png";
    public static String downloadIcon = "igaworks/pluslock/res/ic_download.png";
    public static String moreIcon = "igaworks/pluslock/res/ic_more.png";
    public static String starFull = "igaworks/pluslock/res/img_star_full.png";
    public static String starTransparent = "igaworks/pluslock/res/img_star_transparent.png";

    public static String background360x640 = "igaworks/pluslock/res/bg_360x640.png";

    /**
     * Nine-patch point box and card drop shadow images, each with density-specific variants.
     */
    public static String pointBoxIcon = "igaworks/pluslock/res/icon_pointBox.9.png";
    public static String pointBoxIconXxhdpi = "igaworks/pluslock/res/icon_pointBox_xxhdpi.9.png";
    public static String cardDropshadowXhdpi = "igaworks/pluslock/res/card-dropshadow_xhdpi.9.png";

    public static String cardDropshadowXxhdpi = "igaworks/pluslock/res/card-dropshadow_xxhdpi.9.png";
    public static String bottomShadowBackground = "igaworks/pluslock/res/bg_bottom_shadow.png";
    public static String slideRightIcon = "igaworks/pluslock/res/icon_slideRight.png";
    public static String slideLeftIcon = "igaworks/pluslock/res/icon_slideLeft.png";
    /**
     * Lock and unlock icons, then paired small and large action icons for install, link and member
     * actions; video has only a large icon.
     */
    public static String lockIcon = "igaworks/pluslock/res/icon_lock.png";
    public static String unlockLargeIcon = "igaworks/pluslock/res/icon_unlock_large.png";

    public static String actionInstallIcon = "igaworks/pluslock/res/icon_action_install.png";
    public static String actionInstallLargeIcon = "igaworks/pluslock/res/icon_action_install_large.png";
    public static String actionLinkIcon = "igaworks/pluslock/res/icon_action_link.png";
    public static String actionLinkLargeIcon = "igaworks/pluslock/res/icon_action_link_large.png";
    public static String actionMemberIcon = "igaworks/pluslock/res/icon_action_member.png";
    public static String actionMemberLargeIcon = "igaworks/pluslock/res/icon_action_member_large.png";
    public static String actionVideoLargeIcon = "igaworks/pluslock/res/icon_action_video_large.png";

    /**
     * Slide, arrow, search-enter and card background images; the two card backgrounds are numbered
     * variants of one another.
     */
    public static String slideUpIcon = "igaworks/pluslock/res/icon_slideUp.png";
    public static String arrowDownIcon = "igaworks/pluslock/res/icon_arrow_down.png";
    public static String searchEnterIcon = "igaworks/pluslock/res/icon_search_enter.png";
    public static String cardBackground01 = "igaworks/pluslock/res/card_bg_01.png";
    public static String cardBackground02 = "igaworks/pluslock/res/card_bg_02.png";

    /**
     * Toolbar icons for the menu, back button and refresh.
     */
    public static String menuMoreIcon = "igaworks/pluslock/res/icon_more.png";
    public static String backButtonIcon = "igaworks/pluslock/res/ic_back_btn.png";
    public static String refreshIcon = "igaworks/pluslock/res/icon_refresh.png";

    /**
     * Icons for the three search providers offered on the lock screen.
     */
    public static String searchNaverIcon = "igaworks/pluslock/res/icon_search_naver.png";
    public static String searchDaumIcon = "igaworks/pluslock/res/icon_search_daum.png";
    public static String searchGoogleIcon = "igaworks/pluslock/res/icon_search_google.png";

    /**
     * Shortcut images for camera, call and browser, plus a dot and an add entry.
     */
    public static String shortcutCamera = "igaworks/pluslock/res/shortcut_camera.png";
    public static String shortcutCall = "igaworks/pluslock/res/shortcut_call.png";
    public static String shortcutBrowser = "igaworks/pluslock/res/shortcut_browser.png";
    public static String shortcutDot = "igaworks/pluslock/res/shortcut_dot.png";
    public static String shortcutAdd = "igaworks/pluslock/res/shortcut_add.png";

    /**
     * Overlay icons shown on app icons for removal, download and muting.
     */
    public static String appIconRemove = "igaworks/pluslock/res/icon_appicon_remove.png";

    public static String appIconDownload = "igaworks/pluslock/res/icon_appicon_download.png";

    public static String muteIcon = "igaworks/pluslock/res/icon_mute.png";
}
