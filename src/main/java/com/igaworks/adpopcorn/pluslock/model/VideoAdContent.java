/*
 * Reads every field of the video campaign from its JSON object once, in the constructor, and
 * exposes them only through getters, so an instance is fixed after creation.
 */
package com.igaworks.adpopcorn.pluslock.model;

import org.json.JSONObject;

/**
 * The video campaign of a video card (type 16).
 */
public class VideoAdContent {

	private final String cKey;
	private final String ptid;
	private final double averageRating;
	private final String landscapeImageUrl;
	private final String portraitImageUrl;
	private final int clickAction;
	private final String campaignDescription;
	private final String iconImageUrl;
	private final String campaignName;
	private final String numberOfDownloads;
	private final String redirectUrl;
	private final String videoUrl;
	private final int adType;

	public VideoAdContent(JSONObject json) {
		// Absent keys give an empty string or 0; optString also turns a number into text, so a
		// number_of_downloads of 1500 becomes "1500".
		cKey = json.optString("c_key");
		ptid = json.optString("ptid");
		// The explicit 0 also applies when the value is present but cannot be read as a number.
		averageRating = json.optDouble("average_rating", 0);
		landscapeImageUrl = json.optString("landscape_image_url");
		portraitImageUrl = json.optString("portrait_image_url");
		clickAction = json.optInt("click_action");
		campaignDescription = json.optString("campaign_description");
		iconImageUrl = json.optString("icon_image_url");
		campaignName = json.optString("campaign_name");
		numberOfDownloads = json.optString("number_of_downloads");
		redirectUrl = json.optString("redirect_url");
		videoUrl = json.optString("video_url");
		adType = json.optInt("ad_type");
	}

	/**
	 * PlusLockActivity collects this key for each video card and passes the list to the card
	 * layout.
	 */
	public String getCKey() {
		return cKey;
	}

	public String getPtid() {
		return ptid;
	}

	public double getAverageRating() {
		return averageRating;
	}

	public String getLandscapeImageUrl() {
		return landscapeImageUrl;
	}

	public String getPortraitImageUrl() {
		return portraitImageUrl;
	}

	public int getClickAction() {
		return clickAction;
	}

	public String getCampaignDescription() {
		return campaignDescription;
	}

	public String getIconImageUrl() {
		return iconImageUrl;
	}

	public String getCampaignName() {
		return campaignName;
	}

	public String getNumberOfDownloads() {
		return numberOfDownloads;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	/**
	 * 1 marks a campaign whose action is a sign-up; the finished card then shows that icon.
	 */
	public int getAdType() {
		return adType;
	}
}
