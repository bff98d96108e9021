/*
 * Shows the lock screen in two stages. onCreate makes the window visible over the keyguard and
 * asks the server for the card list. Only when the answer arrives does showCards build the card
 * layout and register this activity as the static CardEventDispatcher listener. Until then
 * cardLayout is null, which is why the lifecycle callbacks check it. Deck moves reported through
 * onSwipe shift currentIndex round the list and rebind three slots, while unlockScreen,
 * openSpecificRedirectURL and redirectContentsScreen end the activity.
 */
package com.igaworks.adpopcorn.pluslock.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.igaworks.adpopcorn.pluslock.common.SdkLogger;
import com.igaworks.adpopcorn.pluslock.e.DeviceInfo;
import com.igaworks.adpopcorn.pluslock.model.CardItem;
import com.igaworks.adpopcorn.pluslock.net.NetworkClient;
import com.igaworks.adpopcorn.pluslock.ui.CardEventDispatcher;
import com.igaworks.adpopcorn.pluslock.ui.ContentsCardUILayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The lock screen. It fetches the card list from the ad server and shows it in a
 * ContentsCardUILayout: swiping up or down moves through the cards (the list wraps round),
 * swiping right unlocks and swiping left opens the current card.
 */
public class PlusLockActivity extends Activity implements CardEventDispatcher.CardEventListener {

	/**
	 * Set in onCreate and cleared in onDestroy only if it still points here, so an older instance
	 * finishing never unsets a newer one.
	 */
	public static PlusLockActivity plusLockActivity;

	private ContentsCardUILayout cardLayout;
	private final ArrayList<CardItem> cards = new ArrayList<CardItem>();
	private int currentIndex = 0;
	private long unlockReward = 0;
	private String rewardUnit = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		plusLockActivity = this;
		// setShowWhenLocked exists from API 27; older releases get the same effect from the window
		// flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
			setShowWhenLocked(true);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		}

		DeviceInfo deviceInfo = DeviceInfo.getInstance(this);
		Map<String, String> params = new HashMap<String, String>();
		params.put("media_key", deviceInfo.getMediaKey(this));
		params.put("usn", deviceInfo.getUsn(this));
		params.put("google_ad_id", deviceInfo.getGoogleAdId(this));
		new NetworkClient(this).sendRequest(NetworkClient.REQUEST_CARD_LIST, params, true, new NetworkClient.ResponseCallback() {
			public void onResponse(int requestType, String response) {
				// The answer is posted to the main thread and may arrive after the user has left;
				// skipping a finishing activity avoids building views for it.
				if (!isFinishing()) showCards(response);
			}
		});
	}

	/**
	 * A failed request shows the lock screen with no cards, which can still be unlocked.
	 */
	private void showCards(String response) {
		ArrayList<String> videoKeys = new ArrayList<String>();
		try {
			JSONObject json = new JSONObject(response);
			rewardUnit = json.optString("reward_unit", "");
			unlockReward = json.optLong("unlock_reward", 0);
			JSONArray list = json.optJSONArray("cards");
			// A card that fails to parse ends the loop, but the cards added before it are kept and
			// shown.
			for (int i = 0; list != null && i < list.length(); i++) {
				CardItem card = new CardItem(list.getJSONObject(i));
				cards.add(card);
				if (card.getType() == 16 && card.getVideoContent() != null) videoKeys.add(card.getVideoContent().getCKey());
			}
		} catch (Exception e) {
			SdkLogger.log(this, "PlusLockSDK", "card list unavailable : " + e, Log.WARN);
		}

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The scale factors are the screen's size over 720 and 1036: a 1080 by 2072 screen gives
		// 1.5 and 2.0.
		cardLayout = new ContentsCardUILayout(this, metrics.widthPixels, metrics.widthPixels / 720.0, metrics.heightPixels / 1036.0, rewardUnit, videoKeys);
		cardLayout.loadBackgrounds();
		setContentView(cardLayout);
		CardEventDispatcher.listener = this;
		bindCards();
	}

	/**
	 * The reward bubbles are set before the current card is bound, so a watched video can hide
	 * its bubble again.
	 */
	private void bindCards() {
		if (cards.isEmpty()) return;
		CardItem current = cards.get(currentIndex);
		cardLayout.setRewardState(false, current.getType(), unlockReward, current.getReward(), rewardUnit);
		// Slots -1, 0 and 1 take the previous, current and next card; with one card all three show
		// it, since wrap(-1) and wrap(1) are both 0.
		cardLayout.bindCard(cards.get(wrap(currentIndex - 1)), -1);
		cardLayout.bindCard(current, 0);
		cardLayout.bindCard(cards.get(wrap(currentIndex + 1)), 1);
	}

	private int wrap(int index) {
		// Callers check that cards is not empty first. Adding the size before the second modulo
		// keeps negatives in range: with 5 cards, -1 gives (-1 + 5) % 5 = 4, and 5 gives 0.
		return (index % cards.size() + cards.size()) % cards.size();
	}

	public void onSwipe(boolean isRight, boolean isDragging, boolean isOverThreshold, float distanceX, int deckMove, String message) {
		// Only finished deck moves change the card; drag updates with any other deckMove value
		// pass through untouched.
		if (cards.isEmpty()) return;
		if (deckMove == CardEventDispatcher.DECK_NEXT) {
			currentIndex = wrap(currentIndex + 1);
			bindCards();
		} else if (deckMove == CardEventDispatcher.DECK_PREVIOUS) {
			currentIndex = wrap(currentIndex - 1);
			bindCards();
		}
	}

	public void onVideoState(int state, int adIndex, int position) {
		SdkLogger.log(this, "PlusLockSDK", "video state " + state + " at " + position, Log.DEBUG);
	}

	public void unlockScreen() {
		finish();
	}

	public void openSpecificRedirectURL(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		finish();
	}

	/**
	 * Opens the current card's own page.
	 */
	public void redirectContentsScreen() {
		if (!cards.isEmpty()) openSpecificRedirectURL(cards.get(currentIndex).getLinkUrl());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (cardLayout != null) cardLayout.onResume();
	}

	@Override
	protected void onPause() {
		if (cardLayout != null) cardLayout.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (cardLayout != null) cardLayout.destroy();
		if (CardEventDispatcher.listener == this) CardEventDispatcher.listener = null;
		if (plusLockActivity == this) plusLockActivity = null;
		super.onDestroy();
	}
}
