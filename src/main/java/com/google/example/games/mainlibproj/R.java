package com.google.example.games.mainlibproj;

public final class R
{
  public static final class attr
  {
    public static final int adSize = 2130771974;
    public static final int adSizes = 2130771975;
    public static final int adUnitId = 2130771976;
    public static final int buttonSize = 2130771971;
    public static final int circleCrop = 2130771970;
    public static final int colorScheme = 2130771972;
    public static final int imageAspectRatio = 2130771969;
    public static final int imageAspectRatioAdjust = 2130771968;
    public static final int scopeUris = 2130771973;
  }

  public static final class color
  {
    public static final int common_action_bar_splitter = 2131165192;
    public static final int common_google_signin_btn_text_dark = 2131165201;
    public static final int common_google_signin_btn_text_dark_default = 2131165193;
    public static final int common_google_signin_btn_text_dark_disabled = 2131165195;
    public static final int common_google_signin_btn_text_dark_focused = 2131165196;
    public static final int common_google_signin_btn_text_dark_pressed = 2131165194;
    public static final int common_google_signin_btn_text_light = 2131165202;
    public static final int common_google_signin_btn_text_light_default = 2131165197;
    public static final int common_google_signin_btn_text_light_disabled = 2131165199;
    public static final int common_google_signin_btn_text_light_focused = 2131165200;
    public static final int common_google_signin_btn_text_light_pressed = 2131165198;
    public static final int common_plus_signin_btn_text_dark = 2131165203;
    public static final int common_plus_signin_btn_text_dark_default = 2131165184;
    public static final int common_plus_signin_btn_text_dark_disabled = 2131165186;
    public static final int common_plus_signin_btn_text_dark_focused = 2131165187;
    public static final int common_plus_signin_btn_text_dark_pressed = 2131165185;
    public static final int common_plus_signin_btn_text_light = 2131165204;
    public static final int common_plus_signin_btn_text_light_default = 2131165188;
    public static final int common_plus_signin_btn_text_light_disabled = 2131165190;
    public static final int common_plus_signin_btn_text_light_focused = 2131165191;
    public static final int common_plus_signin_btn_text_light_pressed = 2131165189;
  }

  public static final class dimen
  {
    public static final int activity_horizontal_margin = 2131296256;
    public static final int activity_vertical_margin = 2131296257;
  }

  public static final class drawable
  {
    public static final int app_banner = 2130837504;
    public static final int app_icon = 2130837505;
    public static final int bg_dialog = 2130837506;
    public static final int common_full_open_on_phone = 2130837507;
    public static final int common_google_signin_btn_icon_dark = 2130837508;
    public static final int common_google_signin_btn_icon_dark_disabled = 2130837509;
    public static final int common_google_signin_btn_icon_dark_focused = 2130837510;
    public static final int common_google_signin_btn_icon_dark_normal = 2130837511;
    public static final int common_google_signin_btn_icon_dark_pressed = 2130837512;
    public static final int common_google_signin_btn_icon_light = 2130837513;
    public static final int common_google_signin_btn_icon_light_disabled = 2130837514;
    public static final int common_google_signin_btn_icon_light_focused = 2130837515;
    public static final int common_google_signin_btn_icon_light_normal = 2130837516;
    public static final int common_google_signin_btn_icon_light_pressed = 2130837517;
    public static final int common_google_signin_btn_text_dark = 2130837518;
    public static final int common_google_signin_btn_text_dark_disabled = 2130837519;
    public static final int common_google_signin_btn_text_dark_focused = 2130837520;
    public static final int common_google_signin_btn_text_dark_normal = 2130837521;
    public static final int common_google_signin_btn_text_dark_pressed = 2130837522;
    public static final int common_google_signin_btn_text_light = 2130837523;
    public static final int common_google_signin_btn_text_light_disabled = 2130837524;
    public static final int common_google_signin_btn_text_light_focused = 2130837525;
    public static final int common_google_signin_btn_text_light_normal = 2130837526;
    public static final int common_google_signin_btn_text_light_pressed = 2130837527;
    public static final int common_ic_googleplayservices = 2130837528;
    public static final int common_plus_signin_btn_icon_dark = 2130837529;
    public static final int common_plus_signin_btn_icon_dark_disabled = 2130837530;
    public static final int common_plus_signin_btn_icon_dark_focused = 2130837531;
    public static final int common_plus_signin_btn_icon_dark_normal = 2130837532;
    public static final int common_plus_signin_btn_icon_dark_pressed = 2130837533;
    public static final int common_plus_signin_btn_icon_light = 2130837534;
    public static final int common_plus_signin_btn_icon_light_disabled = 2130837535;
    public static final int common_plus_signin_btn_icon_light_focused = 2130837536;
    public static final int common_plus_signin_btn_icon_light_normal = 2130837537;
    public static final int common_plus_signin_btn_icon_light_pressed = 2130837538;
    public static final int common_plus_signin_btn_text_dark = 2130837539;
    public static final int common_plus_signin_btn_text_dark_disabled = 2130837540;
    public static final int common_plus_signin_btn_text_dark_focused = 2130837541;
    public static final int common_plus_signin_btn_text_dark_normal = 2130837542;
    public static final int common_plus_signin_btn_text_dark_pressed = 2130837543;
    public static final int common_plus_signin_btn_text_light = 2130837544;
    public static final int common_plus_signin_btn_text_light_disabled = 2130837545;
    public static final int common_plus_signin_btn_text_light_focused = 2130837546;
    public static final int common_plus_signin_btn_text_light_normal = 2130837547;
    public static final int common_plus_signin_btn_text_light_pressed = 2130837548;
    public static final int ic_plusone_medium_off_client = 2130837549;
    public static final int ic_plusone_small_off_client = 2130837550;
    public static final int ic_plusone_standard_off_client = 2130837551;
    public static final int ic_plusone_tall_off_client = 2130837552;
    public static final int translucent_background = 2130837558;
    public static final int unityads_background_button_pause = 2130837553;
    public static final int unityads_icon_play = 2130837554;
    public static final int unityads_icon_speaker_base = 2130837555;
    public static final int unityads_icon_speaker_triangle = 2130837556;
    public static final int unityads_icon_speaker_waves = 2130837557;
  }

  public static final class id
  {
    public static final int ButtonClose = 2131361803;
    public static final int ButtonReview = 2131361804;
    public static final int TextComment = 2131361801;
    public static final int adjust_height = 2131361792;
    public static final int adjust_width = 2131361793;
    public static final int auto = 2131361798;
    public static final int dark = 2131361799;
    public static final int icon_only = 2131361795;
    public static final int light = 2131361800;
    public static final int none = 2131361794;
    public static final int plus_one_button = 2131361802;
    public static final int standard = 2131361796;
    public static final int unityAdsAudioToggleView = 2131361815;
    public static final int unityAdsMuteButtonSpeakerWaves = 2131361805;
    public static final int unityAdsMuteButtonSpeakerX = 2131361806;
    public static final int unityAdsPauseButton = 2131361807;
    public static final int unityAdsVideoBufferingText = 2131361810;
    public static final int unityAdsVideoCountDown = 2131361811;
    public static final int unityAdsVideoSkipText = 2131361809;
    public static final int unityAdsVideoTimeLeftPrefix = 2131361812;
    public static final int unityAdsVideoTimeLeftSuffix = 2131361814;
    public static final int unityAdsVideoTimeLeftText = 2131361813;
    public static final int unityAdsVideoView = 2131361808;
    public static final int wide = 2131361797;
  }

  public static final class integer
  {
    public static final int google_play_services_version = 2131034112;
  }

  public static final class layout
  {
    public static final int activity_dialog = 2130903040;
    public static final int dialog_plus_one = 2130903041;
    public static final int dialog_plus_one_and_review = 2130903042;
    public static final int unityads_button_audio_toggle = 2130903043;
    public static final int unityads_button_pause = 2130903044;
    public static final int unityads_view_video_paused = 2130903045;
    public static final int unityads_view_video_play = 2130903046;
  }

  public static final class raw
  {
    public static final int gtm_analytics = 2130968576;
  }

  public static final class string
  {
    public static final int accept = 2131099691;
    public static final int action_settings = 2131099695;
    public static final int app_name = 2131099696;
    public static final int auth_google_play_services_client_facebook_display_name = 2131099659;
    public static final int auth_google_play_services_client_google_display_name = 2131099658;
    public static final int com_crashlytics_android_build_id = 2131099701;
    public static final int common_google_play_services_api_unavailable_text = 2131099682;
    public static final int common_google_play_services_enable_button = 2131099668;
    public static final int common_google_play_services_enable_text = 2131099667;
    public static final int common_google_play_services_enable_title = 2131099666;
    public static final int common_google_play_services_install_button = 2131099665;
    public static final int common_google_play_services_install_text_phone = 2131099663;
    public static final int common_google_play_services_install_text_tablet = 2131099664;
    public static final int common_google_play_services_install_title = 2131099662;
    public static final int common_google_play_services_invalid_account_text = 2131099677;
    public static final int common_google_play_services_invalid_account_title = 2131099676;
    public static final int common_google_play_services_network_error_text = 2131099675;
    public static final int common_google_play_services_network_error_title = 2131099674;
    public static final int common_google_play_services_notification_ticker = 2131099661;
    public static final int common_google_play_services_restricted_profile_text = 2131099686;
    public static final int common_google_play_services_restricted_profile_title = 2131099685;
    public static final int common_google_play_services_sign_in_failed_text = 2131099684;
    public static final int common_google_play_services_sign_in_failed_title = 2131099683;
    public static final int common_google_play_services_unknown_issue = 2131099660;
    public static final int common_google_play_services_unsupported_text = 2131099679;
    public static final int common_google_play_services_unsupported_title = 2131099678;
    public static final int common_google_play_services_update_button = 2131099680;
    public static final int common_google_play_services_update_text = 2131099670;
    public static final int common_google_play_services_update_title = 2131099669;
    public static final int common_google_play_services_updating_text = 2131099673;
    public static final int common_google_play_services_updating_title = 2131099672;
    public static final int common_google_play_services_wear_update_text = 2131099671;
    public static final int common_open_on_phone = 2131099681;
    public static final int common_signin_button_text = 2131099687;
    public static final int common_signin_button_text_long = 2131099688;
    public static final int create_calendar_message = 2131099694;
    public static final int create_calendar_title = 2131099693;
    public static final int decline = 2131099692;
    public static final int hello_blank_fragment = 2131099697;
    public static final int hello_world = 2131099698;
    public static final int store_picture_message = 2131099690;
    public static final int store_picture_title = 2131099689;
    public static final int title_activity_dialog = 2131099699;
    public static final int title_activity_main = 2131099700;
    public static final int unityads_buffering_text = 2131099651;
    public static final int unityads_default_video_length_text = 2131099657;
    public static final int unityads_lib_name = 2131099648;
    public static final int unityads_mute_character = 2131099650;
    public static final int unityads_skip_video_prefix = 2131099654;
    public static final int unityads_skip_video_suffix = 2131099655;
    public static final int unityads_skip_video_text = 2131099656;
    public static final int unityads_tap_to_continue = 2131099649;
    public static final int unityads_video_end_prefix = 2131099652;
    public static final int unityads_video_end_suffix = 2131099653;
  }

  public static final class style
  {
    public static final int Style_DialogTrans = 2131230721;
    public static final int Theme_IAPTheme = 2131230720;
    public static final int UnityThemeSelector = 2131230722;
  }

  public static final class styleable
  {
    public static final int[] AdsAttrs = { 2130771974, 2130771975, 2130771976 };
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
    public static final int[] LoadingImageView = { 2130771968, 2130771969, 2130771970 };
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    public static final int[] SignInButton = { 2130771971, 2130771972, 2130771973 };
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
  }
}
