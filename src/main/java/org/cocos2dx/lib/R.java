package org.cocos2dx.lib;

public final class R {
	private R() {}

	/** Animation resources */
	public static final class anim {
		public static final int in1000 = 0x7f010018;
		public static final int in1250 = 0x7f010019;
		public static final int in1500 = 0x7f01001a;
		public static final int in1750 = 0x7f01001b;
		public static final int in2000 = 0x7f01001c;
		public static final int in2250 = 0x7f01001d;
		public static final int in2500 = 0x7f01001e;
		public static final int in2750 = 0x7f01001f;
		public static final int in3000 = 0x7f010020;
		public static final int in3250 = 0x7f010021;
		public static final int out = 0x7f010022;

		private anim() {}
	}
	/** Color resources */
	public static final class color {
		public static final int battery_ad_btn_color = 0x7f040020;
		public static final int battery_charge_text_color = 0x7f040021;
		public static final int black = 0x7f040022;
		public static final int border_dark_grey = 0x7f040024;
		public static final int border_grey = 0x7f040025;
		public static final int button_blue_gray = 0x7f040030;
		public static final int button_green = 0x7f040031;
		public static final int button_press_down_blue_gray = 0x7f040034;
		public static final int button_press_green = 0x7f040035;
		public static final int button_press_recommend_ad_btn = 0x7f040036;
		public static final int button_recommend_ad_btn = 0x7f040037;
		public static final int dark_blue_gray = 0x7f040060;
		public static final int font_color_black = 0x7f040067;
		public static final int font_color_black_gray = 0x7f040068;
		public static final int font_color_dark_gray = 0x7f040069;
		public static final int popup_item_bg_end_color = 0x7f040090;
		public static final int popup_item_bg_start_color = 0x7f040091;
		public static final int popup_item_click_bg = 0x7f040092;
		public static final int popup_item_font_color = 0x7f040093;
		public static final int released_memory_color = 0x7f04009c;
		public static final int white = 0x7f0400ea;

		private color() {}
	}
	/** Dimension resources */
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f05004e;
		public static final int battery_ad_container_margin_left = 0x7f05004f;
		public static final int battery_ad_desc_size = 0x7f050050;
		public static final int battery_ad_description_padding_horizontal = 0x7f050051;
		public static final int battery_ad_description_padding_vertical = 0x7f050052;
		public static final int battery_ad_head_text_size = 0x7f050053;
		public static final int battery_ad_install_margin_left = 0x7f050054;
		public static final int battery_ad_install_padding_horizontal = 0x7f050055;
		public static final int battery_ad_install_padding_vertical = 0x7f050056;
		public static final int battery_ad_min_height = 0x7f050057;
		public static final int battery_ad_sponsor_width = 0x7f050058;
		public static final int battery_level_margin = 0x7f050059;
		public static final int battery_margin_top_big = 0x7f05005a;
		public static final int battery_margin_top_small = 0x7f05005b;
		public static final int charge_text_size = 0x7f050064;
		public static final int charging_text_size = 0x7f050065;
		public static final int date_text_margin_left = 0x7f05007e;
		public static final int date_text_size = 0x7f05007f;
		public static final int locker_battery_img_width = 0x7f0500b9;
		public static final int notify_boost_ad_width = 0x7f0500ca;
		public static final int notify_clean_result_text_margin_left = 0x7f0500cb;
		public static final int notify_clean_result_text_size = 0x7f0500cc;
		public static final int notify_clean_result_text_size_small = 0x7f0500cd;
		public static final int recommend_ad_desc_text_size = 0x7f0500ce;
		public static final int recommend_ad_details_margin_vertical = 0x7f0500cf;
		public static final int recommend_ad_icon_size = 0x7f0500d0;
		public static final int recommend_ad_install_btn_height = 0x7f0500d1;
		public static final int recommend_ad_install_btn_margin_bottom = 0x7f0500d2;
		public static final int recommend_ad_install_btn_text_size = 0x7f0500d3;
		public static final int recommend_ad_sponsored_width = 0x7f0500d4;
		public static final int recommend_ad_title_text_size = 0x7f0500d5;
		public static final int recommend_ad_width = 0x7f0500d6;
		public static final int slide_to_unlock_img_height = 0x7f0500d9;
		public static final int slide_to_unlock_text_size = 0x7f0500da;
		public static final int time_line_height = 0x7f0500e4;

		private dimen() {}
	}
	/** Drawable resources */
	public static final class drawable {
		public static final int ad_cover_bg = 0x7f060056;
		public static final int common_btn_d_selector = 0x7f0600a5;
		public static final int ic_launcher = 0x7f0600d5;
		public static final int native_ad_lable = 0x7f0600e5;
		public static final int notify_ad_small_icon = 0x7f0600f1;
		public static final int notify_boost_bg = 0x7f0600f2;
		public static final int selector_close_round_btn = 0x7f0600f9;
		public static final int selector_purple_round_btn = 0x7f0600fa;

		private drawable() {}
	}
	/** ID resources */
	public static final class id {
		public static final int ad_banner = 0x7f07003e;
		public static final int ad_banner_container = 0x7f07003f;
		public static final int ad_description = 0x7f070040;
		public static final int ad_icon = 0x7f070041;
		public static final int ad_install = 0x7f070042;
		public static final int ad_native_small = 0x7f070043;
		public static final int ad_native_small_old = 0x7f070044;
		public static final int ad_title = 0x7f070045;
		public static final int ad_unit_banner = 0x7f070046;
		public static final int appinstall_app_icon = 0x7f07004d;
		public static final int appinstall_body = 0x7f07004e;
		public static final int appinstall_call_to_action = 0x7f07004f;
		public static final int appinstall_headline = 0x7f070050;
		public static final int appinstall_media = 0x7f070051;
		public static final int appinstall_price = 0x7f070052;
		public static final int appinstall_stars = 0x7f070053;
		public static final int appinstall_store = 0x7f070054;
		public static final int contentad_advertiser = 0x7f0700a3;
		public static final int contentad_body = 0x7f0700a4;
		public static final int contentad_call_to_action = 0x7f0700a5;
		public static final int contentad_headline = 0x7f0700a6;
		public static final int contentad_image = 0x7f0700a7;
		public static final int contentad_logo = 0x7f0700a8;
		public static final int fl_adplaceholder = 0x7f0700bb;
		public static final int nativeAdBody = 0x7f070129;
		public static final int nativeAdBodyTip = 0x7f07012a;
		public static final int nativeAdCallToAction = 0x7f07012b;
		public static final int nativeAdClose = 0x7f07012c;
		public static final int nativeAdCloseView = 0x7f07012d;
		public static final int nativeAdContainer = 0x7f07012e;
		public static final int nativeAdIcon = 0x7f07012f;
		public static final int nativeAdMedia = 0x7f070130;
		public static final int nativeAdSocialContext = 0x7f070131;
		public static final int nativeAdTitle = 0x7f070132;
		public static final int native_banner_ad_body = 0x7f070133;
		public static final int native_banner_ad_call_to_action = 0x7f070134;
		public static final int native_banner_ad_icon = 0x7f070135;
		public static final int native_banner_ad_title = 0x7f070136;
		public static final int result_popup = 0x7f07014c;

		private id() {}
	}
	/** Layout resources */
	public static final class layout {
		public static final int activity_native_ad_full = 0x7f0a001d;
		public static final int activity_notify_ad = 0x7f0a001e;
		public static final int ad_app_install = 0x7f0a001f;
		public static final int ad_content = 0x7f0a0020;
		public static final int ad_native_small = 0x7f0a0021;
		public static final int ad_native_small_old = 0x7f0a0022;
		public static final int ad_unit_banner = 0x7f0a0023;
		public static final int native_ad_view = 0x7f0a0062;

		private layout() {}
	}
	/** String resources */
	public static final class string {
		public static final int adConfigData = 0x7f0d001f;
		public static final int admobBigBannerId = 0x7f0d0021;
		public static final int appsFlyerId = 0x7f0d0025;
		public static final int facebookSmallAdID = 0x7f0d0065;
		public static final int facebook_invite_url = 0x7f0d0067;
		public static final int um_channel_list;
		public static final int um_country_list;
		public static final int um_type = 0x7f0d0148;
		public static final int um_weight_list;
		static {
			um_channel_list = 0x7f0d0146;
			um_country_list = 0x7f0d0147;
			um_weight_list = 0x7f0d0149;
		}

		private string() {}
	}
	/** Style resources */
	public static final class style {
		public static final int AppTheme = 0x7f0e0005;
		public static final int Charging_Theme = 0x7f0e00a7;
		public static final int recommend_ad_style = 0x7f0e0195;

		private style() {}
	}
	/** XML resources */
	public static final class xml {
		public static final int network_security_config = 0x7f100001;

		private xml() {}
	}
}
