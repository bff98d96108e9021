/*
 * Copies one card's fields from its JSON object at construction; the object is not kept, and the
 * fields never change afterwards.
 */
package com.igaworks.adpopcorn.pluslock.model;

import org.json.JSONObject;

/**
 * One card of the lock screen, as the ad server lists it. Type 16 is a video card and carries a
 * VideoAdContent.
 */
public class CardItem {

	private final int type;
	private final String imageUrl;
	private final int reward;
	private final String linkUrl;
	private final VideoAdContent videoContent;

	public CardItem(JSONObject json) {
		// Missing keys fall back to org.json defaults: 0 for the numbers and an empty string for
		// the texts.
		type = json.optInt("type");
		imageUrl = json.optString("image_url");
		reward = json.optInt("reward");
		linkUrl = json.optString("link_url");
		JSONObject video = json.optJSONObject("video");
		// Only a "video" value that is a JSON object gives a VideoAdContent; otherwise it stays
		// null.
		videoContent = video == null ? null : new VideoAdContent(video);
	}

	public int getType() {
		return type;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getReward() {
		return reward;
	}

	/**
	 * The card's own page, opened by a swipe to the left.
	 */
	public String getLinkUrl() {
		return linkUrl;
	}

	public VideoAdContent getVideoContent() {
		return videoContent;
	}
}
