/*
 * Builds a full-screen stack of three card layers and animates it under touch. The current card is
 * mainImage plus its video, overlay, play and info layers, all held in rootContainer. The
 * secondary card sits behind it and the tertiary card waits above the screen. moveHorizontal,
 * applyVerticalDrag and onDragReleased read drag fields such as dragOffsetY, dragDistanceX and
 * lastTouchX, which this class never writes. On API 12 and above they move layers with View
 * property animations; below that they rewrite layout margins. bindCard fills the three slots from
 * CardItems and picks one ContentsVideoView per content key from videoViewCache. The video methods
 * save and restore the playback position with PlusLockHelper under that content key, and the
 * state, animating, isPlaying and isCompleted fields are shared with the helper objects this class
 * builds with this.
 */
package com.igaworks.adpopcorn.pluslock.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.activity.PlusLockRewardAdActivity;
import com.igaworks.adpopcorn.pluslock.cache.ContentCacheManager;
import com.igaworks.adpopcorn.pluslock.common.PlusLockStrings;
import com.igaworks.adpopcorn.pluslock.common.SdkLogger;
import com.igaworks.adpopcorn.pluslock.model.CardItem;
import com.igaworks.adpopcorn.pluslock.model.VideoAdContent;
import com.igaworks.adpopcorn.pluslock.util.BitmapUtil;
import com.igaworks.adpopcorn.pluslock.a.PlusLockHelper;
import com.igaworks.adpopcorn.pluslock.a.ResourcePaths;
import com.igaworks.adpopcorn.pluslock.widget.ContentsVideoView;
import com.igaworks.adpopcorn.pluslock.widget.NinePatchUtil;
import com.igaworks.adpopcorn.pluslock.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * A FrameLayout draws later children over earlier ones. initViews adds the tertiary root first,
 * then the secondary root, the two side panels and finally rootContainer, so the current card
 * covers the panels and the panels cover the queued cards.
 */
public class ContentsCardUILayout extends FrameLayout {
	
	/**
	 * Used to build every child view, load bitmaps, read and write PlusLockHelper preferences and
	 * start the reward activity.
	 */
	Context context;
	private final String logTag = "ContentsCardUILayout";
	
	PlusLockStrings strings;
	/**
	 * Raw map from content key to ContentsVideoView. initCardViews and selectVideoView put entries
	 * in it; destroy detaches the listeners of every entry and then empties it.
	 */
	private HashMap videoViewCache;
	/**
	 * Keys for which initCardViews creates one hidden video view each up front. When it is null or
	 * empty, no views are created ahead of time and ContentCacheManager.init is skipped.
	 */
	private ArrayList cardKeys;
	
	/**
	 * Static handle to the most recently constructed layout. The constructor overwrites it, and
	 * none of this class's methods set it back to null.
	 */
	public static ContentsCardUILayout instance;

    /**
     * Horizontal multiplier applied to design sizes, e.g. cardWidth = (int)(660 * scale), so scale
     * 1.5 gives 990 px. A few square items, such as playIcon, use it for both sides.
     */
    double scale;
    int screenWidth;
    /**
     * Appended after the reward number in every reward label, as "+" + reward + rewardSuffix.
     */
    private String rewardSuffix;

    /**
     * Vertical multiplier for design sizes and offsets. For example, the video top 315 *
     * heightScale is 378 px at 1.2.
     */
    double heightScale;
    
    /**
     * The four sizes below are filled in by the constructor and stay fixed afterwards. Cards and
     * video views are laid out at cardWidth by cardHeight; the overlay and background blocks use
     * imageWidth by imageHeight.
     */
    int cardWidth = 0;
    int imageWidth = 0;
    int cardHeight = 0;
    int imageHeight = 0;
    /**
     * Vertical drag size at which a swipe commits. Below it applyVerticalDrag makes the card
     * follow the finger; at or above it the commit animation runs. It is 200 px at heightScale
     * 1.0.
     */
    private int swipeThreshold;
    /**
     * The side panels follow horizontal scrolling only while |scrollOffsetX| is below this value,
     * which is 400 px at scale 1.0. Past it they stay where they last were.
     */
    private int scrollLimit;
    
    /**
     * currentAction must equal actionPending for a drag past swipeThreshold to commit. The commit
     * step sets it back to actionNone, so one pending action yields at most one commit.
     */
    private int actionNone = 0;
    int actionPending = 1;
    /**
     * Values for state. These fields are instance fields, so they are already set when the
     * initializer of state reads stateClosed.
     */
    public int stateClosed = 0;
    public int stateDraggingUp = 1;
    public int stateDraggingDown = 2;
    /**
     * Rounded white card shape. Only its top two corners get the 15 * scale radius.
     */
    private GradientDrawable cardBackground;
    private GradientDrawable cardOverlayBackground;
    private GradientDrawable circleBackground;
    private GradientDrawable rewardBackground;
    /**
     * Video content of the card bound at index 0, or null when that card is not a contents card.
     * The video, overlay and redirect paths check it before use.
     */
    VideoAdContent currentContent;
    /**
     * Nine-patch drop shadow built by loadBackgrounds. bindCard puts it on mainImage for a card
     * without video; before loadBackgrounds runs it is null, so that call clears the background.
     */
    private NinePatchDrawable pressedBackground;
    
    /**
     * One of stateClosed, stateDraggingUp or stateDraggingDown.
     */
    int state = stateClosed;
    /**
     * Compared with actionPending in applyVerticalDrag. This class only ever resets it to zero.
     */
    int currentAction = 0;
    
    /**
     * Holds the current card's layers in the order they are added: mainContainer, videoContainer,
     * playLayout, overlayContainer, infoLayout. bringToFront calls in bindCard and selectVideoView
     * reorder them at run time.
     */
    FrameLayout rootContainer;
    LinearLayout mainContainer;
    RoundedImageView mainImage;
    /**
     * Parent of every cached ContentsVideoView. Only the one picked by selectVideoView is visible.
     */
    FrameLayout videoContainer;
    ContentsVideoView videoView;
    FrameLayout overlayContainer;
    LinearLayout overlayLayout;
    ImageView playIcon;
    ImageView pauseButton;
    ImageView loadingView;
    LinearLayout playLayout;
    LinearLayout infoLayout;
    TextView titleText;
    LinearLayout tertiaryInfoLayout;
    private TextView tertiaryTitleText;
    TextView rightRewardText;
    private TextView tertiaryRewardLabel;
    
    /**
     * Side panels that sit offset by ±540 * scale behind the current card. Horizontal scrolling
     * moves them by scrollOffsetX so they show up as the card slides.
     */
    LinearLayout rightPanel;
    LinearLayout leftPanel;
    private ImageView rightIcon;
    private ImageView leftIcon;

    /**
     * Roots of the secondary card (shown behind the current one) and the tertiary card (pulled
     * down from above on a downward drag).
     */
    LinearLayout secondaryContainer;
    LinearLayout tertiaryContainer;
    RoundedImageView secondaryImage;
    ImageView secondaryBackgroundImage;
    private LinearLayout tertiaryImageContainer;
    private LinearLayout secondaryImageContainer;

    LinearLayout secondaryInfoLayout;
    private TextView secondaryTitleText;
    private TextView secondaryRewardLabel;
    private TextView rewardLabel;
    private TextView leftRewardText;
    private FrameLayout rootContainerSecondary;
    private FrameLayout rootContainerTertiary;
    private final int referenceWidth = 720;
    private final int referenceSpacing = 97;
    private final int referenceHeight = 1036;
    /**
     * Three 250 ms frames played in a loop, so one cycle takes 750 ms. It is drawn as
     * loadingView's background and started by bindCard when auto-play begins.
     */
    AnimationDrawable loadingAnimation;
    /**
     * Last ProgressRunnable made by startProgressUpdates. destroy removes it from videoView's
     * queue.
     */
    Runnable progressRunnable;
    int adIndex;
    
    /**
     * Set to true when a vertical commit starts, which stops applyVerticalDrag from starting a
     * second one and makes onDragReleased skip its vertical snap-back. No method in this class
     * sets it back to false.
     */
    boolean animating = false;
    /**
     * isPlaying marks that playback is intended (auto-play or resume). isCompleted marks that the
     * current video has been watched to the end, and it drives redirect and setRewardState.
     */
    boolean isPlaying = false;
    /**
     * x target that every stack animates back to when a horizontal drag is not committed. It is 0.
     */
    private float centerX = 0.0f;
    /**
     * Rest positions set at the end of initViews and matching the margins used there. At
     * heightScale 1.0, mainImageY is 130 and videoY is 315; videoX is 30 * scale.
     */
    float mainImageY = 0.0f;
    float videoX = 0.0f;
    float videoY = 0.0f;
    int mainImageTopMargin = 0;
    int videoTopMargin = 0;
    /**
     * Running horizontal offset, in whole pixels, used as the left margin below API 12.
     * onDragReleased and resetPosition set it back to 0.
     */
    int scrollX = 0;
    boolean hasScrolled = false;
    /**
     * Set to 1 or 2 by animateSwipe for right or left, and set back to 0 after a release or reset.
     */
    int swipeDirection = 0;
    /**
     * Running sum of horizontal deltas from moveHorizontal. It offsets the side panels and is the
     * start value for the panel commit animations. This class only ever adds to it.
     */
    float scrollOffsetX;
    RoundedImageView tertiaryImage;
    ImageView tertiaryBackgroundImage;
    /**
     * Vertical finger offset from the touch-down point, read by applyVerticalDrag: negative is up,
     * positive is down.
     */
    float dragOffsetY;
    float touchDownY;
    /**
     * Signed horizontal drag distance, compared with ±200 * scale to decide unlock (positive) or
     * redirect (negative).
     */
    float dragDistanceX;
    float dragEndX;
    private final int modeNone = 0;
    private final int modeLeft = 1;
    private final int modeRight = 2;
    int pendingState;
    /**
     * Previous touch x. moveHorizontal reads it to get the per-move delta but does not update it.
     */
    float lastTouchX;
    boolean isCompleted = false;
    
    /**
     * Playback position to resume from, in milliseconds, with -1 meaning none. It is loaded from
     * the stored pause time under the content key.
     */
    int resumePosition = -1;
    /**
     * Cleared by onPause. onResume reloads the video source only when it finds this false.
     */
    boolean isResumed = true;

    /**
     * One listener of each kind is shared by every video view. setVideoSource and onResume attach
     * them again each time, because onPause and destroy detach them.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this);
    
    /**
     * Stores sizes and scale factors and derives every pixel size from them. It then builds the
     * drawables and the loading animation, and finally the view tree. initViews must run before
     * initCardViews, because initCardViews adds its video views to the videoContainer that
     * initViews creates.
     */
    public ContentsCardUILayout(Context context, int screenWidth, double scale, double heightScale, String rewardSuffix, ArrayList cardKeys) {
		super(context);
		
		instance = this;
		this.context = context;
        this.screenWidth = screenWidth;
        this.scale = scale;
        this.heightScale = heightScale;
        
        isCompleted = false;
        // Playback starts out as intended. bindCard sets isPlaying again for each card it binds.
        isPlaying = true;
        this.cardKeys = cardKeys;
        this.rewardSuffix = rewardSuffix;
        
        strings = PlusLockStrings.getInstance(context);
        
        //  카드 크기
        cardWidth = (int)(660 * scale);
        // Example with heightScale 1.2: cardHeight = (int)(950 * 1.2) = 1140.
        cardHeight = (int)(950 * heightScale);
        
        //  이미지 크기
        imageWidth = (int)(660 * scale);
        // Example with heightScale 1.2: imageHeight = (int)(371 * 1.2) = 445 after truncation.
        imageHeight = (int)(371 * heightScale);
        
        //  터치 스와이프 판별 최대 길이
        swipeThreshold = (int)(200 * heightScale);
        
        //  좌우 터치 스와이프 판별 길이
        scrollLimit = (int)(400 * scale);
        
        //  리소스
        cardBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.WHITE, Color.WHITE});
        cardBackground.setShape(GradientDrawable.RECTANGLE);
        // setCornerRadii takes x and y pairs for top-left, top-right, bottom-right and
        // bottom-left. Only the first four entries are non-zero, so the top corners are rounded
        // and the bottom ones stay square.
        float[] radius = new float[] {(int)(15 * scale), (int)(15 * scale), 
        		(int)(15 * scale), (int)(15 * scale) , 
        		0, 0, 
        		0, 0};
        cardBackground.setCornerRadii(radius); 
        cardBackground.setStroke(1, Color.WHITE);
        cardBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        
        cardOverlayBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.BLACK, Color.BLACK});
        cardOverlayBackground.setShape(GradientDrawable.RECTANGLE);
        // The mirror of the card shape: square top corners and rounded bottom corners.
        float[] radius2 = new float[] {0, 0, 
        		0, 0 , 
        		(int)(15 * scale), (int)(15 * scale), 
        		(int)(15 * scale), (int)(15 * scale)};
        cardOverlayBackground.setCornerRadii(radius2); 
        cardOverlayBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        
        circleBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.WHITE, Color.WHITE});
        circleBackground.setShape(GradientDrawable.OVAL);
        circleBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        
        //  보상 표시 뒷 배경 
        rewardBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0x4d000000, 0x4d000000});
        rewardBackground.setShape(GradientDrawable.RECTANGLE);
        rewardBackground.setCornerRadius((int)(40 * heightScale)); 
        rewardBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        rewardBackground.setStroke(1, Color.WHITE);
        
        //  로딩 애니메이션 이미지 로드
        BitmapDrawable loadingBackgroundOne = new BitmapDrawable(BitmapUtil.loadBitmap(context, "igaworks/pluslock/res/r_ani_01.png", 0, 0, false));
        BitmapDrawable loadingBackgroundTwo = new BitmapDrawable(BitmapUtil.loadBitmap(context, "igaworks/pluslock/res/r_ani_02.png", 0, 0, false));
        BitmapDrawable loadingBackgroundThree = new BitmapDrawable(BitmapUtil.loadBitmap(context, "igaworks/pluslock/res/r_ani_03.png", 0, 0, false));
        
        //  애니메이션 정의
        loadingAnimation = new AnimationDrawable();
        // setOneShot(false) makes the frames loop until the animation is stopped. Nothing plays
        // until loadingAnimation.start() is called.
        loadingAnimation.addFrame(loadingBackgroundOne, 250);
        loadingAnimation.addFrame(loadingBackgroundTwo, 250);
        loadingAnimation.addFrame(loadingBackgroundThree, 250);
        loadingAnimation.setOneShot(false);
        
        //  비디오캐시
        videoViewCache = new HashMap();
        
        // Starts the content cache only when there are keys to preload.
        if(cardKeys != null && cardKeys.size() > 0) {
        	ContentCacheManager.init(context);
        }
        
        // Creates the view tree and sets the rest positions that the drag code returns to.
        initViews();
        
        initCardViews();
	}

	/**
	 * Creates one hidden video view per key ahead of time. Each one is sized imageWidth by
	 * imageHeight inside cardWidth by cardHeight params, centered and placed 315 * heightScale
	 * from the top, the same spot overlayLayout uses. With duplicate keys, the later view replaces
	 * the earlier one in the map, but both stay children of videoContainer.
	 */
	private void initCardViews() {
		if(videoViewCache == null) videoViewCache = new HashMap();
		
		// The null check is part of the loop condition, so a null list creates nothing and throws
		// nothing.
		for(int i=0; cardKeys != null && i<cardKeys.size(); i++) {
			ContentsVideoView videoView = new ContentsVideoView(context, imageWidth, imageHeight);
	    	FrameLayout.LayoutParams videoContainerParams = new FrameLayout.LayoutParams(cardWidth, cardHeight);
	    	videoContainerParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
	    	videoContainerParams.topMargin = (int)(315 * heightScale);
	    	
	    	videoView.setLayoutParams(videoContainerParams);
			videoViewCache.put(cardKeys.get(i), videoView);
			videoContainer.addView(videoView);
			videoView.setVisibility(View.INVISIBLE);
		}
    	
	}

	/**
	 * Switches the active video view to the one for cKey. The old view is hidden first, and on API
	 * 12+ its y is reset to videoY so that a view moved by a drag is at rest when reused. A key
	 * not yet in the cache gets a new view, created here, added to videoContainer and cached.
	 */
	private void selectVideoView(String cKey) {
		if(videoViewCache == null) videoViewCache = new HashMap();
		
		if(this.videoView != null) {
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
				videoView.setY(videoY);
			}
			videoView.setVisibility(View.INVISIBLE);
		}
		
		if(videoViewCache.containsKey(cKey)) {
			// This assigns the field, since there is no local named videoView in this branch, so
			// every later video call goes to the cached view.
			videoView = (ContentsVideoView)videoViewCache.get(cKey);
			videoView.setVisibility(View.VISIBLE);
			
			// Fresh params undo any margin changes made below API 12 while the view was active for
			// another card.
			FrameLayout.LayoutParams videoContainerParams = new FrameLayout.LayoutParams(cardWidth, cardHeight);
			videoContainerParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
			videoContainerParams.topMargin = (int)(315 * heightScale);
			videoView.setLayoutParams(videoContainerParams);
			// Raises the view within videoContainer, then videoContainer within rootContainer, so
			// the video draws over mainContainer's image.
			videoView.bringToFront();
			videoContainer.bringToFront();
		} else {
			ContentsVideoView videoView = new ContentsVideoView(context, imageWidth, imageHeight);
	    	FrameLayout.LayoutParams videoContainerParams = new FrameLayout.LayoutParams(cardWidth, cardHeight);
	    	videoContainerParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
	    	videoContainerParams.topMargin = (int)(315 * heightScale);
	    	
	    	videoView.setLayoutParams(videoContainerParams);
			videoViewCache.put(cKey, videoView);
			this.videoView = videoView;
			videoContainer.addView(this.videoView);
			this.videoView.setVisibility(View.VISIBLE);
			videoContainer.bringToFront();
		}
	}
	
	/**
	 * Plays from a local cached file when ContentCacheManager has one. Otherwise it asks the
	 * manager to cache the source and streams the URI meanwhile. The shared listeners are attached
	 * again on every call because onPause and destroy clear them. Nothing happens without an
	 * active video view.
	 */
	private void setVideoSource(String videoSource) {
		if(videoView != null) {
			String localPath = ContentCacheManager.getCachedPath(videoSource, true);
			if(localPath != null) {
				SdkLogger.log(context, logTag, "LocalFileCacheExist", Log.VERBOSE);
				videoView.setVideoPath(localPath);
			} else {
				ContentCacheManager.cache(videoSource);
				videoView.setVideoURI(Uri.parse(videoSource));
			}
			videoView.setOnPreparedListener(preparedListener);
			videoView.setOnCompletionListener(completionListener);
		}
	}
	
	/**
	 * Builds the child tree once. rootContainer holds the current card's layers. The secondary and
	 * tertiary roots each hold an image, a black video-sized block and a title/reward block. The
	 * side panels hold reward bubbles and icons. It ends by adding the roots in z-order, hiding
	 * every video-related layer and setting the rest positions.
	 */
	private void initViews() {
		
		rootContainer = new FrameLayout(context);
		FrameLayout.LayoutParams rootContainerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rootContainer.setLayoutParams(rootContainerParams);
        
        mainContainer = new LinearLayout(context);
        FrameLayout.LayoutParams containerImageViewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mainContainer.setLayoutParams(containerImageViewParams);
        mainContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        mainContainer.setOrientation(LinearLayout.VERTICAL);
        

		// Corner radius 15 * scale matches the rounded top of cardBackground.
		mainImage = new RoundedImageView(context, (float)(15 * scale));
    	LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
    	// The top margin 130 * heightScale must match mainImageY and mainImageTopMargin set at the
    	// end, because snap-backs return the image to those values.
    	imageViewParams.topMargin = (int)(130 * heightScale);
    	imageViewParams.bottomMargin = (int)(16 * heightScale);
    	mainImage.setLayoutParams(imageViewParams);
    	mainImage.setScaleType(ImageView.ScaleType.FIT_XY);
    	mainContainer.addView(mainImage);

    	rootContainer.addView(mainContainer);

        videoContainer = new FrameLayout(context);
    	FrameLayout.LayoutParams videoContainerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	videoContainer.setLayoutParams(videoContainerParams);
    	rootContainer.addView(videoContainer);
        
        //  플레이 재생 이미지 
        playLayout = new LinearLayout(context);
        FrameLayout.LayoutParams playLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        playLayout.setLayoutParams(playLayoutParams);
        playLayout.setOrientation(LinearLayout.VERTICAL);
        
        pauseButton = new ImageView(context);
        // Example at scale 1.0 and heightScale 1.0: a 54 by 64 button 47 px from the left and 332
        // px from the top of playLayout.
        LinearLayout.LayoutParams pauseParams = new LinearLayout.LayoutParams((int)(54 * scale), (int)(64 * heightScale));
        pauseParams.topMargin = (int)(332 * heightScale);
        pauseParams.leftMargin = (int)(47 * scale);
        
        pauseButton.setLayoutParams(pauseParams);
        Bitmap pauseBitmap = BitmapUtil.loadBitmap(context, ResourcePaths.pauseIcon, 0, 0, false);
        if(pauseBitmap != null) pauseButton.setImageBitmap(pauseBitmap);
        // Taps go to PauseButtonClickListener, built with this layout so it can reach the shared
        // playback fields.
        pauseButton.setOnClickListener(new PauseButtonClickListener(this));
        
        loadingView = new ImageView(context);
        LinearLayout.LayoutParams loadingParams = new LinearLayout.LayoutParams((int)(250 * scale), (int)(125 * heightScale));
        loadingParams.topMargin = (int)(446 * heightScale);
        loadingParams.leftMargin = (int)(235 * scale);
        
        loadingView.setLayoutParams(loadingParams);
        loadingView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The animation is the background, not the image, so FIT_XY does not apply to it.
        loadingView.setBackgroundDrawable(loadingAnimation);
        
        // GONE rather than INVISIBLE takes the button out of the vertical layout, so loadingView's
        // 446 * heightScale top margin is measured from the top of playLayout. If the button were
        // shown, the loading view would shift down by the button's height plus its top margin.
        pauseButton.setVisibility(View.GONE);
        playLayout.addView(pauseButton);
        playLayout.addView(loadingView);
        
        rootContainer.addView(playLayout);
        
        //  컨텐츠 배경 (이미지, 영상 재생 중/재생완료 배경)
        overlayContainer = new FrameLayout(context);
        FrameLayout.LayoutParams overlayContainerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        overlayContainerParams.gravity = Gravity.CENTER_HORIZONTAL;
        overlayContainer.setLayoutParams(overlayContainerParams);
        rootContainer.addView(overlayContainer);
        
        overlayLayout = new LinearLayout(context);
        // Sized and placed exactly like the video views (imageWidth by imageHeight at 315 *
        // heightScale, centered), so the overlay covers only the video area.
        FrameLayout.LayoutParams overlayLayoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        overlayLayoutParams.topMargin = (int)(315 * heightScale);
        overlayLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        
        overlayLayout.setLayoutParams(overlayLayoutParams);
        overlayLayout.setOrientation(LinearLayout.VERTICAL);
        overlayLayout.setGravity(Gravity.CENTER);
        // Starts opaque. bindCard and resumeFromPosition switch it to a translucent color when the
        // overlay is shown over a stopped or finished video.
        overlayLayout.setBackgroundColor(Color.parseColor("#000000"));
        
        playIcon = new ImageView(context);
        LinearLayout.LayoutParams playIconLayoutParams = new LinearLayout.LayoutParams((int)(132 * scale), (int)(132 * scale));
        playIcon.setLayoutParams(playIconLayoutParams);
        // Replaced in bindCard by the replay or play icon, depending on whether the video was
        // finished and whether auto-play is on.
        Bitmap bitmap = BitmapUtil.loadBitmap(context, ResourcePaths.replayIcon, 0, 0, false);
        if(bitmap != null) playIcon.setImageBitmap(bitmap);
       
        overlayLayout.addView(playIcon);
        
        overlayContainer.addView(overlayLayout);
       
        infoLayout = new LinearLayout(context);
        FrameLayout.LayoutParams infoLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        infoLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        infoLayout.setLayoutParams(infoLayoutParams);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        
		titleText = new TextView(context);
		{
			LinearLayout.LayoutParams labelTextTitleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(70 * heightScale));
			// In the vertical infoLayout the title fills 773 to 843 * heightScale, and the reward
			// label starts 44 lower. At heightScale 1.0 the label starts at 887.
			labelTextTitleParams.topMargin = (int)(773 * heightScale);
			titleText.setLayoutParams(labelTextTitleParams);
			titleText.setGravity(Gravity.CENTER);
			titleText.setTextColor(Color.WHITE);
			titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28 * heightScale));
			titleText.setLineSpacing((int)(38 * heightScale), 0);
			titleText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
			infoLayout.addView(titleText);
		}
		
		rewardLabel = new TextView(context);
		{
			LinearLayout.LayoutParams labelTextTitleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(73 * heightScale));
			labelTextTitleParams.topMargin = (int)(44 * heightScale);
			labelTextTitleParams.gravity = Gravity.CENTER_HORIZONTAL;
			rewardLabel.setLayoutParams(labelTextTitleParams);
			rewardLabel.setTextColor(Color.WHITE);
			rewardLabel.setGravity(Gravity.CENTER);
			// The label wraps its text but stays between 200 * scale and 530 * scale wide, so
			// short rewards still get a full pill background.
			rewardLabel.setMaxWidth((int)(530 * scale));
			rewardLabel.setMinWidth((int)(200 * scale));
			rewardLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(33 * heightScale));
			rewardLabel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
			infoLayout.addView(rewardLabel);
		}
		
		rootContainer.addView(infoLayout);
        
        
        //////////////////// 서브 컨테이너 생성
        
        rootContainerSecondary = new FrameLayout(context);
        FrameLayout.LayoutParams rootContainerParamsSecond = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rootContainerSecondary.setLayoutParams(rootContainerParamsSecond);
        
        secondaryContainer = new LinearLayout(context);
    	LinearLayout.LayoutParams secondaryContainerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	secondaryContainer.setLayoutParams(secondaryContainerParams);
    	secondaryContainer.setGravity(Gravity.CENTER_HORIZONTAL);
    	secondaryContainer.setOrientation(LinearLayout.VERTICAL);

		secondaryImage = new RoundedImageView(context, (float)(15 * scale));
    	LinearLayout.LayoutParams imageViewParams2 = new LinearLayout.LayoutParams(cardWidth, cardHeight);
    	// Unlike mainImage there is no bottom margin. The tertiaryImage below reuses this same
    	// params object.
    	imageViewParams2.topMargin = (int)(130 * heightScale);
    	secondaryImage.setLayoutParams(imageViewParams2);
    	secondaryImage.setScaleType(ImageView.ScaleType.FIT_XY);
    	secondaryContainer.addView(secondaryImage);
    	
    	rootContainerSecondary.addView(secondaryContainer);
        
        secondaryImageContainer = new LinearLayout(context);
    	FrameLayout.LayoutParams secondaryImageContainerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	secondaryImageContainer.setLayoutParams(secondaryImageContainerParams);
    	secondaryImageContainer.setGravity(Gravity.CENTER_HORIZONTAL);
    	secondaryImageContainer.setOrientation(LinearLayout.VERTICAL);
        
        // Black block at the video position. It gives a queued contents card a dark video area;
        // bindCard shows or hides its container by card type.
        secondaryBackgroundImage = new ImageView(context);
        LinearLayout.LayoutParams backgroundImageParams2 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        backgroundImageParams2.topMargin = (int)(315 * heightScale);
        backgroundImageParams2.bottomMargin = (int)(16 * heightScale);
        
        secondaryBackgroundImage.setLayoutParams(backgroundImageParams2);
        secondaryBackgroundImage.setBackgroundColor(Color.BLACK);
        
        secondaryImageContainer.addView(secondaryBackgroundImage);
        
    	rootContainerSecondary.addView(secondaryImageContainer);
    	
        //  콘텐츠 텍스트
        secondaryInfoLayout = new LinearLayout(context);
        FrameLayout.LayoutParams infoLayoutParams3 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        infoLayoutParams3.gravity = Gravity.CENTER_HORIZONTAL;
        secondaryInfoLayout.setLayoutParams(infoLayoutParams3);
        secondaryInfoLayout.setOrientation(LinearLayout.VERTICAL);
        // Stays hidden until bindCard binds a contents card at index 1.
        secondaryInfoLayout.setVisibility(View.INVISIBLE);
        
		secondaryTitleText = new TextView(context);
		{
			LinearLayout.LayoutParams labelTextTitleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(70 * heightScale));
			labelTextTitleParams.topMargin = (int)(773 * heightScale);
			secondaryTitleText.setLayoutParams(labelTextTitleParams);
			secondaryTitleText.setGravity(Gravity.CENTER);
			secondaryTitleText.setTextColor(Color.WHITE);
			secondaryTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28 * heightScale));
			secondaryTitleText.setLineSpacing((int)(38 * heightScale), 0);
			secondaryTitleText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
			secondaryInfoLayout.addView(secondaryTitleText);
		}
		
		secondaryRewardLabel = new TextView(context);
		{
			LinearLayout.LayoutParams labelTextTitleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(73 * heightScale));
			labelTextTitleParams.topMargin = (int)(44 * heightScale);
			labelTextTitleParams.gravity = Gravity.CENTER_HORIZONTAL;
			secondaryRewardLabel.setLayoutParams(labelTextTitleParams);
			secondaryRewardLabel.setTextColor(Color.WHITE);
			secondaryRewardLabel.setGravity(Gravity.CENTER);
			secondaryRewardLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(33 * heightScale));
			secondaryRewardLabel.setMaxWidth((int)(530 * scale));
			secondaryRewardLabel.setMinWidth((int)(200 * scale));
			secondaryRewardLabel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
			secondaryInfoLayout.addView(secondaryRewardLabel);
		}
		
		rootContainerSecondary.addView(secondaryInfoLayout);
		
        // Tertiary card root. It is added first, so it is the bottom layer until applyVerticalDrag
        // calls bringToFront on it for a downward drag.
        rootContainerTertiary = new FrameLayout(context);
        FrameLayout.LayoutParams rootContainerParamsThird = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rootContainerTertiary.setLayoutParams(rootContainerParamsThird);
        
        tertiaryContainer = new LinearLayout(context);
    	LinearLayout.LayoutParams tertiaryContainerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	tertiaryContainer.setLayoutParams(tertiaryContainerParams);
    	tertiaryContainer.setGravity(Gravity.CENTER_HORIZONTAL);
    	tertiaryContainer.setOrientation(LinearLayout.VERTICAL);

		tertiaryImage = new RoundedImageView(context, (float)(15 * scale));
    	// tertiaryImage shares one LayoutParams object with secondaryImage. Changing a field on it would
    	// move both, so later code always assigns new params instead.
    	tertiaryImage.setLayoutParams(imageViewParams2);
    	tertiaryImage.setScaleType(ImageView.ScaleType.FIT_XY);
    	tertiaryContainer.addView(tertiaryImage);
    	
    	rootContainerTertiary.addView(tertiaryContainer);
        
        tertiaryImageContainer = new LinearLayout(context);
    	FrameLayout.LayoutParams tertiaryImageContainerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    	tertiaryImageContainer.setLayoutParams(tertiaryImageContainerParams);
    	tertiaryImageContainer.setGravity(Gravity.CENTER_HORIZONTAL);
    	tertiaryImageContainer.setOrientation(LinearLayout.VERTICAL);
        
        tertiaryBackgroundImage = new ImageView(context);
        // Same size and place as the secondary black block. The drag code later replaces these
        // params with ones that move it above the screen.
        LinearLayout.LayoutParams backgroundImageParams3 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        backgroundImageParams3.topMargin = (int)(315 * heightScale);
        backgroundImageParams3.bottomMargin = (int)(16 * heightScale);
        
        tertiaryBackgroundImage.setLayoutParams(backgroundImageParams3);
        tertiaryBackgroundImage.setBackgroundColor(Color.BLACK);
        
        tertiaryImageContainer.addView(tertiaryBackgroundImage);
        
    	rootContainerTertiary.addView(tertiaryImageContainer);
    	
        tertiaryInfoLayout = new LinearLayout(context);
        FrameLayout.LayoutParams infoLayoutParams4 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        tertiaryInfoLayout.setLayoutParams(infoLayoutParams4);
        tertiaryInfoLayout.setOrientation(LinearLayout.VERTICAL);
        tertiaryInfoLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        
		tertiaryTitleText = new TextView(context);
		{
			LinearLayout.LayoutParams labelTextTitleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)(70 * heightScale));
			labelTextTitleParams.topMargin = (int)(773 * heightScale);
			tertiaryTitleText.setLayoutParams(labelTextTitleParams);
			tertiaryTitleText.setLineSpacing((int)(38 * heightScale), 0);
			tertiaryTitleText.setGravity(Gravity.CENTER);
			tertiaryTitleText.setTextColor(Color.WHITE);
			tertiaryTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(28 * heightScale));
			tertiaryTitleText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
			tertiaryInfoLayout.addView(tertiaryTitleText);
		}
		
		tertiaryRewardLabel = new TextView(context);
		{
			LinearLayout.LayoutParams labelTextTitleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int)(73 * heightScale));
			labelTextTitleParams.topMargin = (int)(44 * heightScale);
			labelTextTitleParams.gravity = Gravity.CENTER_HORIZONTAL;
			tertiaryRewardLabel.setLayoutParams(labelTextTitleParams);
			tertiaryRewardLabel.setTextColor(Color.WHITE);
			tertiaryRewardLabel.setGravity(Gravity.CENTER);
			tertiaryRewardLabel.setMaxWidth((int)(530 * scale));
			tertiaryRewardLabel.setMinWidth((int)(200 * scale));
			tertiaryRewardLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(33 * heightScale));
			tertiaryRewardLabel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
			tertiaryInfoLayout.addView(tertiaryRewardLabel);
		}
		
		// Hidden until bindCard binds a contents card at index -1.
		tertiaryInfoLayout.setVisibility(View.INVISIBLE);
		rootContainerTertiary.addView(tertiaryInfoLayout);
		
		leftPanel = new LinearLayout(context);
		// The panel is as wide as the screen and shifted left by 540 * scale, e.g. 540 px at scale
		// 1.0, so only part of it shows beside the card. Its centered content is the unlock bubble
		// and icon.
		FrameLayout.LayoutParams leftPanelParams = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
		leftPanelParams.leftMargin = -(int)(540 * scale);
		leftPanelParams.gravity = Gravity.CENTER;
		leftPanel.setLayoutParams(leftPanelParams);
		leftPanel.setGravity(Gravity.CENTER);
		leftPanel.setOrientation(LinearLayout.VERTICAL);
		
		leftRewardText = new TextView(context);
		LinearLayout.LayoutParams leftRewardTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		leftRewardText.setLayoutParams(leftRewardTextParams);
		leftRewardText.setMinHeight((int)(90 * heightScale));
		leftRewardText.setMinWidth((int)(134 * scale));
		leftRewardText.setMaxWidth((int)(250 * scale));
		// The extra bottom padding of 24 * heightScale keeps the text above the bubble's lower
		// edge. setRewardState sets the same padding again after changing the text.
		leftRewardText.setPadding((int)(15 * scale), 0, (int)(15 * scale), (int)(24 * heightScale));
		leftRewardText.setGravity(Gravity.CENTER);
		leftRewardText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		leftRewardText.setTextColor(Color.parseColor("#ffffff"));
		// Picks the xxhdpi bubble when the density name contains "xxhdpi", else the default one.
		// Any failure, such as a missing bitmap, is swallowed and leaves the text without a
		// bubble.
		try {
			Bitmap bubbleBitmap = NinePatchUtil.getDensityName(getResources()).contains("xxhdpi")
					? BitmapUtil.loadBitmap(context, ResourcePaths.pointBoxIconXxhdpi, 0, 0, false)
					: BitmapUtil.loadBitmap(context, ResourcePaths.pointBoxIcon, 0, 0, false);
			NinePatchDrawable bubbleDrawable = NinePatchUtil.createNinePatch(getResources(), bubbleBitmap);
			bubbleDrawable.setTargetDensity(getResources().getDisplayMetrics());
			leftRewardText.setBackgroundDrawable(bubbleDrawable);
		} catch(Exception e) {
			
		}
		
		leftIcon = new ImageView(context);
		LinearLayout.LayoutParams leftIconParams = new LinearLayout.LayoutParams((int)(120 * scale), (int)(120 * scale));
		leftIconParams.gravity = Gravity.CENTER;
		leftIcon.setLayoutParams(leftIconParams);
		// The left icon is fixed here. The right icon has no image until setRewardState picks one.
		Bitmap unlockBitmap = BitmapUtil.loadBitmap(context, ResourcePaths.unlockLargeIcon, 0, 0, false);
		if(unlockBitmap != null) leftIcon.setImageBitmap(unlockBitmap);
		
		leftPanel.addView(leftRewardText);
		leftPanel.addView(leftIcon);
		
		rightPanel = new LinearLayout(context);
		FrameLayout.LayoutParams rightPanelParams = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
		// Mirror of leftPanel, shifted right by 540 * scale.
		rightPanelParams.leftMargin = (int)(540 * scale);
		rightPanel.setLayoutParams(rightPanelParams);
		rightPanel.setGravity(Gravity.CENTER);
		rightPanel.setOrientation(LinearLayout.VERTICAL);
		
		rightRewardText = new TextView(context);
		LinearLayout.LayoutParams rightRewardTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightRewardText.setLayoutParams(rightRewardTextParams);
		rightRewardText.setMinHeight((int)(90 * heightScale));
		rightRewardText.setMinWidth((int)(134 * scale));
		rightRewardText.setMaxWidth((int)(250 * scale));
		rightRewardText.setPadding((int)(15 * scale), 0, (int)(15 * scale), (int)(24 * heightScale));
		rightRewardText.setGravity(Gravity.CENTER);
		rightRewardText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		rightRewardText.setTextColor(Color.parseColor("#ffffff"));
		try {
			Bitmap bubbleBitmap = NinePatchUtil.getDensityName(getResources()).contains("xxhdpi")
					? BitmapUtil.loadBitmap(context, ResourcePaths.pointBoxIconXxhdpi, 0, 0, false)
					: BitmapUtil.loadBitmap(context, ResourcePaths.pointBoxIcon, 0, 0, false);
			NinePatchDrawable bubbleDrawable = NinePatchUtil.createNinePatch(getResources(), bubbleBitmap);
			bubbleDrawable.setTargetDensity(getResources().getDisplayMetrics());
			rightRewardText.setBackgroundDrawable(bubbleDrawable);
		} catch(Exception e) {
			
		}
		
		rightIcon = new ImageView(context);
		LinearLayout.LayoutParams rightIconParams = new LinearLayout.LayoutParams((int)(120 * scale), (int)(120 * scale));
		rightIconParams.gravity = Gravity.CENTER;
		rightIcon.setLayoutParams(rightIconParams);
		
		rightPanel.addView(rightRewardText);
		rightPanel.addView(rightIcon);
		
		// Add order sets the z-order from bottom to top: tertiary, secondary, left panel, right
		// panel, current card.
		addView(rootContainerTertiary);
		addView(rootContainerSecondary);
		addView(leftPanel);
		addView(rightPanel);
		addView(rootContainer);
		
		setupTouchListener();
		
		// Every layer that depends on a bound card starts hidden. bindCard reveals the ones its
		// card needs.
		secondaryContainer.setVisibility(View.INVISIBLE);
		tertiaryContainer.setVisibility(View.INVISIBLE);
		secondaryImageContainer.setVisibility(View.INVISIBLE);
		tertiaryImageContainer.setVisibility(View.INVISIBLE);
		videoContainer.setVisibility(View.INVISIBLE);
		overlayContainer.setVisibility(View.INVISIBLE);
		playLayout.setVisibility(View.INVISIBLE);
		
		// Rest positions used by snap-back and commit animations, equal to the margins given
		// above: 130 and 315 * heightScale for the image and video tops, and 30 * scale for the
		// video x.
		mainImageY = (int)(130 * heightScale);
		mainImageTopMargin = (int)(130 * heightScale);
		videoY = (int)(315 * heightScale);
		videoTopMargin = (int)(315 * heightScale);
		videoX = (int)(30 * scale);
		centerX = 0.0f;
	}
    
    /**
     * Moves every card stack by the delta from lastTouchX, and the side panels by the running
     * scrollOffsetX while it is under scrollLimit. API 12+ uses setX; older versions rebuild left
     * margins from scrollX. It then reports the drag to CardEventDispatcher.listener.
     */
    void moveHorizontal(float x) {
        // Accumulates on every call. The panels use this sum, while the stacks use only this
        // call's delta added to their current x.
        scrollOffsetX += x - lastTouchX;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
        	float scrollDelta = x - lastTouchX;
        	// Every stack is set to mainContainer's new x, so stacks that drifted apart line up
        	// again. The video keeps its own x plus the delta because it is inset by videoX.
        	float newX = mainContainer.getX() + scrollDelta;
            float newX2 = 0;
            
            if(videoView != null) newX2 = videoView.getX() + scrollDelta;
            
            // Example at scale 1.0 with offset 350: left margin -540 + 350 = -190 and right margin
            // 540 + 350 = 890. At 400 or more the panels stop following.
            if (Math.abs(scrollOffsetX) < scrollLimit) {
                FrameLayout.LayoutParams animationParams = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
                animationParams.leftMargin = -(int)(540 * scale) + (int) scrollOffsetX;
                animationParams.gravity = Gravity.CENTER;
                leftPanel.setLayoutParams(animationParams);
                leftPanel.setGravity(Gravity.CENTER);
                
                FrameLayout.LayoutParams animationParams2 = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
                animationParams2.leftMargin = (int)(540 * scale) + (int) scrollOffsetX;
                animationParams2.gravity = Gravity.CENTER;
                rightPanel.setLayoutParams(animationParams2);
                rightPanel.setGravity(Gravity.CENTER);
            } 
            
            mainContainer.setX(newX);
            secondaryContainer.setX(newX);
            tertiaryContainer.setX(newX);
            secondaryImageContainer.setX(newX);
            tertiaryImageContainer.setX(newX);
            secondaryInfoLayout.setX(newX);
            tertiaryInfoLayout.setX(newX);
            
            // The video, overlay, play and info layers belong to a contents card, so they move
            // only when one is bound.
            if(currentContent != null) {
                overlayContainer.setX(newX);
                playLayout.setX(newX);
                infoLayout.setX(newX);
                if(videoView != null) {
                	videoView.setX(newX2);
                	// The video surface is asked to lay out and redraw after setX so its picture
                	// follows the moved view.
                	videoView.requestLayout();
                	videoView.invalidate();
                }
            }
                    
        } else {
            if (Math.abs(scrollOffsetX) < scrollLimit) {
                FrameLayout.LayoutParams animationParams = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
                animationParams.leftMargin = -(int)(540 * scale) + (int) scrollOffsetX;
                animationParams.gravity = Gravity.CENTER;
                leftPanel.setLayoutParams(animationParams);
                leftPanel.setGravity(Gravity.CENTER);
                
                FrameLayout.LayoutParams animationParams2 = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
                animationParams2.leftMargin = (int)(540 * scale) + (int) scrollOffsetX;
                animationParams2.gravity = Gravity.CENTER;
                rightPanel.setLayoutParams(animationParams2);
                rightPanel.setGravity(Gravity.CENTER);
            } 
            // 다이렉트 터치 모드
            scrollX += (int) (x - lastTouchX);
            // One params object is shared by all eight containers, all placed at scrollX from the
            // left with TOP gravity.
            FrameLayout.LayoutParams moveParams = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
            moveParams.gravity = Gravity.TOP;
            moveParams.leftMargin = scrollX;
            mainContainer.setLayoutParams(moveParams);
            secondaryContainer.setLayoutParams(moveParams);
            tertiaryContainer.setLayoutParams(moveParams);
            videoContainer.setLayoutParams(moveParams);
            secondaryImageContainer.setLayoutParams(moveParams);
            tertiaryImageContainer.setLayoutParams(moveParams);
            overlayContainer.setLayoutParams(moveParams);
            playLayout.setLayoutParams(moveParams);
            
            // The info blocks are full width and centered, shifted by the same scrollX.
            FrameLayout.LayoutParams infoLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            infoLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            infoLayoutParams.leftMargin = scrollX;
            secondaryInfoLayout.setLayoutParams(infoLayoutParams);
            infoLayout.setLayoutParams(infoLayoutParams);
            
            FrameLayout.LayoutParams infoLayoutParams4 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Keeps the tertiary info block parked above the screen while the margins are rewritten.
            // Example with heightScale 1.2: -1230 - 132 = -1362.
            infoLayoutParams4.topMargin = -(int)(1025 * heightScale) - (int)(110 * heightScale);
            tertiaryInfoLayout.setLayoutParams(infoLayoutParams4);
        }
        // Reports (dragDistanceX > 0, true, past 200 * scale). Example at scale 1.0: 250 gives
        // (true, true, true), 150 gives (true, true, false), -250 gives (false, true, true), and 0
        // gives (false, true, false).
        if(dragDistanceX > 0)
        	if(dragDistanceX > (int)(200 * scale) ) {
        		if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onSwipe(true, true, true, dragDistanceX, -1, "");
        	} else {
        		if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onSwipe(true, true, false, dragDistanceX, -1, "");
        	}
        else if (dragDistanceX < -(int)(200 * scale)) {
        	if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onSwipe(false, true, true, dragDistanceX, -1, "");
        }
        else {
        	if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onSwipe(false, true, false, dragDistanceX, -1, "");
        }
    }
    
    /**
     * Replaces the stored runnable with a new ProgressRunnable and runs it once, right away, on
     * the calling thread. Dropping the old reference does not remove anything already posted.
     */
    final void startProgressUpdates() {
    	if(progressRunnable != null) {
    		progressRunnable = null;
    	}
    	
    	progressRunnable = new ProgressRunnable(this);
    	progressRunnable.run();
    }

    private void setupTouchListener() {
        setOnTouchListener(new CardTouchListener(this));
    }

    /**
     * Drives the vertical gesture. Below swipeThreshold the layers follow dragOffsetY: an upward
     * drag lifts the current card, and a downward drag pulls the tertiary card in from above. At
     * the threshold, with currentAction pending and no animation running, it starts the commit
     * animation for the current direction.
     */
    final void applyVerticalDrag() {
        // The direction is fixed only from stateClosed. Once up or down is chosen it stays
        // until the finger crosses back over zero, which resets it to stateClosed below.
        if (state == stateClosed) {
            if (dragOffsetY < 0) {
                state = stateDraggingUp;
            } else if (dragOffsetY > 0) {
                state = stateDraggingDown;
                // Going down shows the tertiary card, brings its root to the top and takes the
                // secondary card out of the layout.
                tertiaryContainer.setVisibility(View.VISIBLE);
                rootContainerTertiary.bringToFront();
                secondaryContainer.setVisibility(View.GONE);
            }
        }

        if (Math.abs(dragOffsetY) < swipeThreshold) {
        	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
        		
        		// Upward drag: the current card's layers follow the finger, each offset from its
        		// rest y. If the finger goes below the start point, all of them go back to rest
        		// and the direction is cleared.
        		if(state == stateDraggingUp) {
                    if (dragOffsetY > 0) {
                        mainImage.setY(mainImageY);
                        if(videoView != null) videoView.setY(videoY);
                        overlayLayout.setY(videoY);
                        playLayout.setY(0);
                        infoLayout.setY(0);
                        state = stateClosed;
                    } else {
                        mainImage.setY(mainImageY + dragOffsetY);
                        if(videoView != null) videoView.setY(videoY + dragOffsetY);
                        overlayLayout.setY(videoY + dragOffsetY);
                        playLayout.setY(dragOffsetY);
                        infoLayout.setY(dragOffsetY);
                    }
                    
                    if(videoView != null) {
                    	videoView.requestLayout();
                    	videoView.invalidate();
                    }
                    
                } else if (dragOffsetY < 0) {
                    secondaryContainer.setVisibility(View.VISIBLE);
                    secondaryImageContainer.setVisibility(View.VISIBLE);
                    state = stateClosed;
                } else {
                    // The incoming card starts one full image height above its top and is pulled
                    // down by the drag. tertiaryBackgroundImage uses tertiaryImage's height too, so both
                    // edges stay together. tertiaryInfoLayout sits a further 110*heightScale higher.
                    tertiaryImage.setY(-tertiaryImage.getHeight() + dragOffsetY);
                    tertiaryBackgroundImage.setY(-tertiaryImage.getHeight() + dragOffsetY);
                    tertiaryInfoLayout.setY(-tertiaryImage.getHeight() - (int)(110 * heightScale) + dragOffsetY);
                    rootContainerTertiary.bringToFront();
                }
        	} else {
        		// 레이아웃 파라미터로 위치를 옮기는 방식 (API 12 미만)
        		if(state == stateDraggingUp) {
        			
        			if(dragOffsetY > 0) {
                        // Top and bottom margins change by opposite amounts, so the image's total
                        // space in the LinearLayout stays the same. Example at heightScale 1.0
                        // with a drag of -80: top 130 - 80 = 50, bottom 16 + 80 = 96.
                        LinearLayout.LayoutParams imageViewParams3 = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                        imageViewParams3.topMargin = mainImageTopMargin + (int)(dragOffsetY);
                        imageViewParams3.bottomMargin = (int)(16 * heightScale) - (int)(dragOffsetY);
                        mainImage.setLayoutParams(imageViewParams3);
                        
        				// The video, overlay, play and info layers return to their rest margins
        				// here, and the direction is cleared.
        				if(videoView != null) {
                        	FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(cardWidth, cardHeight);
                        	imageParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                        	imageParams.topMargin = videoTopMargin;
                        	videoView.setLayoutParams(imageParams);
        				}
        				
        				FrameLayout.LayoutParams overlayLayoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
                        overlayLayoutParams.topMargin = videoTopMargin;
                        overlayLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        				overlayLayout.setLayoutParams(overlayLayoutParams);
                        
        				FrameLayout.LayoutParams playLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        playLayoutParams.gravity = Gravity.TOP;
                        playLayout.setLayoutParams(playLayoutParams);
        				
                        FrameLayout.LayoutParams infoLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        infoLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                        infoLayout.setLayoutParams(infoLayoutParams);
                        
                        state = stateClosed;
        				
        			} else {
                        
                        LinearLayout.LayoutParams imageViewParams3 = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                        imageViewParams3.topMargin = mainImageTopMargin + (int)(dragOffsetY);
                        imageViewParams3.bottomMargin = (int)(16 * heightScale) - (int)(dragOffsetY);
                        mainImage.setLayoutParams(imageViewParams3);
                        
        				if(videoView != null) {
                        	FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(cardWidth, cardHeight);
                        	imageParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                        	imageParams.topMargin = videoTopMargin + (int)(dragOffsetY);
                        	videoView.setLayoutParams(imageParams);
        				}
        				
        				FrameLayout.LayoutParams overlayLayoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
                        overlayLayoutParams.topMargin = videoTopMargin + (int)(dragOffsetY);
                        overlayLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        				overlayLayout.setLayoutParams(overlayLayoutParams);
                        
        				FrameLayout.LayoutParams playLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        playLayoutParams.gravity = Gravity.TOP;
        				playLayoutParams.topMargin = (int)(dragOffsetY);
        				playLayout.setLayoutParams(playLayoutParams);
        				
                        FrameLayout.LayoutParams infoLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                        infoLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        				infoLayoutParams.topMargin = (int)(dragOffsetY);
        				infoLayout.setLayoutParams(infoLayoutParams);
        			}
        		} else {
        			if (dragOffsetY < 0) {
                        secondaryContainer.setVisibility(View.VISIBLE);
                        secondaryImageContainer.setVisibility(View.VISIBLE);
                        state = stateClosed;
                    } else {
                    	
                        LinearLayout.LayoutParams imageViewParams6 = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                        // Example at heightScale 1.0 with a drag of 100: top margin -1025 - 130 +
                        // 100 = -1055, so the tertiary image slides down from above as the drag
                        // grows.
                        imageViewParams6.topMargin = -(int)(1025 * heightScale) - (int)(130 * heightScale) + (int)dragOffsetY;
                        tertiaryImage.setLayoutParams(imageViewParams6);
                        
                        LinearLayout.LayoutParams imageViewParams5 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                        // The same idea for the black block: -1025 - 315 + 100 = -1240 at
                        // heightScale 1.0.
                        imageViewParams5.topMargin = -(int)(1025 * heightScale) - (int)(315 * heightScale) + (int)dragOffsetY;
                        tertiaryBackgroundImage.setLayoutParams(imageViewParams5);
                        rootContainerTertiary.bringToFront();
                    }
        		}
        	}
        } else {
            // Clearing the pending action first means later moves in the same gesture cannot start
            // the commit again.
            if (currentAction == actionPending) {
                currentAction = actionNone;

                if (state == stateDraggingUp) {
                    // Upward commit. Each current layer flies to its own height plus 110 *
                    // heightScale above the top. At heightScale 1.0, a 950 px image ends at y
                    // -1060. mainImage runs 300 ms, 50 ms longer than the rest, and carries
                    // SwipeUpAnimatorListener, so its end marks the finish. The secondary layers
                    // are scaled back to full size in parallel.
                    if (!animating) {
                        animating = true;
                        hasScrolled = false;
                        
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                        	if(videoView != null) {
    	                    	// Clearing the listener first stops an end callback left from an
    	                    	// earlier animation from firing for this one.
    	                    	videoView.animate().setListener(null);
    	                    	videoView.animate().y(-videoView.getHeight() - (int)(110 * heightScale));
    	                    	videoView.animate().setDuration(250);
    	                    	videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                        	}
                        	
	                    	// A View Animation runs on the video view on top of its property
	                    	// animation. It is cleared first so an old one does not compete.
	                    	Animation ani = new SwipeUpVideoAnimation(this);
	                    	if(videoView != null) {
	                    		videoView.clearAnimation();
		                    	ani.setDuration(250);
		                		videoView.startAnimation(ani);
	                    	}
	                    	
	                    	overlayLayout.animate().setListener(null);
	                    	overlayLayout.animate().y(-overlayLayout.getHeight() - (int)(110 * heightScale));
	                    	overlayLayout.animate().setDuration(250);
	                    	overlayLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
	                    	
	                    	playLayout.animate().setListener(null);
	                    	playLayout.animate().y(-playLayout.getHeight() - (int)(110 * heightScale));
	                    	playLayout.animate().setDuration(250);
	                    	playLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
	                    	
	                    	infoLayout.animate().setListener(null);
	                    	infoLayout.animate().y(-infoLayout.getHeight() - (int)(110 * heightScale));
	                    	infoLayout.animate().setDuration(250);
	                    	infoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
	                		
	                    	mainImage.animate().setListener(null);
	                    	// Hardware layers are used while the views animate.
	                    	mainImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	                    	mainImage.animate().y(-mainImage.getHeight() - (int)(110 * heightScale));
	                    	mainImage.animate().setDuration(300);
	                    	mainImage.animate().setInterpolator(new AccelerateInterpolator(0.5f));
	                    	mainImage.animate().setListener(new SwipeUpAnimatorListener(this));
	                    	
	                    	secondaryImage.animate().setListener(null);
	                    	secondaryImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	                    	secondaryImage.animate().scaleX(1);
	                    	secondaryImage.animate().scaleY(1);
	                    	secondaryImage.animate().setDuration(250);
	                    	secondaryImage.animate().start();
	                    	
	                    	secondaryBackgroundImage.animate().setListener(null);
	                    	secondaryBackgroundImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	                    	secondaryBackgroundImage.animate().scaleX(1);
	                    	secondaryBackgroundImage.animate().scaleY(1);
	                    	secondaryBackgroundImage.animate().setDuration(250);
	                    	secondaryBackgroundImage.animate().start();
	                    	
                        	secondaryInfoLayout.animate().setListener(null);
                        	secondaryInfoLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        	secondaryInfoLayout.animate().scaleX(1);
                        	secondaryInfoLayout.animate().scaleY(1);
                        	secondaryInfoLayout.animate().setDuration(250);
                        	secondaryInfoLayout.animate().start();
                        	
                        } else {
                        	// Below API 12 the legacy runnable is posted to the main looper to do
                        	// the move without property animations.
                        	new Handler(Looper.getMainLooper()).post(new SwipeUpLegacyRunnable(this));
                        }
                    }
                } else if (state == stateDraggingDown) {
                    if (!animating) {
                        animating = true;
                        
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                        	// Downward commit. The tertiary layers drop into the rest spots of the
                        	// current card, while the current image, video and overlay shrink to
                        	// 95% behind them.
                        	tertiaryImage.bringToFront();
                        	tertiaryImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                        	// The incoming card drops to mainImageY, the rest position of the
                        	// current card, while the current card shrinks to 95% behind it. The
                        	// listener on tertiaryImage ends at 250 ms and the one on mainImage at
                        	// 300 ms.
                        	tertiaryImage.animate().y(mainImageY);
                        	tertiaryImage.animate().setDuration(250);
                        	tertiaryImage.animate().setInterpolator(new AccelerateInterpolator(0.5f));
	                    	tertiaryImage.animate().setListener(new SwipeDownAnimatorListener(this));

	                    	tertiaryBackgroundImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	                    	tertiaryBackgroundImage.animate().y(videoY);
	                    	tertiaryBackgroundImage.animate().setDuration(250);
	                    	tertiaryBackgroundImage.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                        	
	                    	tertiaryInfoLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	                    	tertiaryInfoLayout.animate().y(0);
	                    	tertiaryInfoLayout.animate().setDuration(250);
	                    	tertiaryInfoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
	                    	
	                    	mainImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
	                    	mainImage.animate().scaleX(0.95f);
	                    	mainImage.animate().scaleY(0.95f);
	                    	mainImage.animate().setDuration(300);
	                    	mainImage.animate().setListener(new SwipeDownScaleAnimatorListener(this));
	                    	
	                    	if(videoView != null) {
		                    	videoView.animate().setListener(null);
		                    	videoView.animate().scaleX(0.95f);
	                    		videoView.animate().scaleY(0.95f);
	                    		videoView.animate().setDuration(250);
	                    	}
		                    	
	                    	overlayLayout.animate().setListener(null);
	                    	overlayLayout.animate().scaleX(0.95f);
	                    	overlayLayout.animate().scaleY(0.95f);
	                    	overlayLayout.animate().setDuration(250);
                        } else {
                        	// Below API 12 the legacy runnable performs the downward swap on the
                        	// main thread.
                        	new Handler(Looper.getMainLooper()).post(new SwipeDownLegacyRunnable(this));
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends a drag. When no vertical commit is running, the current layers spring back to their
     * rest positions and the tertiary layers return above the screen. The horizontal result is
     * then decided by dragDistanceX: past +200 * scale unlocks, past -200 * scale redirects,
     * anything else slides back to centerX. scrollX and swipeDirection are always reset at the
     * end.
     */
    final void onDragReleased() {
        if (!animating) {
            
        	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
        		
                mainImage.animate().setListener(null);
                mainImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                mainImage.animate().y(mainImageY);
                mainImage.animate().setDuration(250);
                mainImage.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                
                if(videoView != null) {
                	videoView.animate().setListener(null);
                	// The video also returns to videoX, because a horizontal drag may have moved
                	// it.
                	videoView.animate().x(videoX);
                	videoView.animate().y(videoY);
                	videoView.animate().setDuration(250);
                	videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                	
                	// ResetVideoAnimation runs as a View Animation alongside the property
                	// animation. Any earlier one on the view is cleared first.
                	Animation ani = new ResetVideoAnimation(this);
                	if(videoView != null) {
                		videoView.clearAnimation();
                		ani.setDuration(250);
                		videoView.startAnimation(ani);
	            	}
	            }
                
                overlayLayout.animate().setListener(null);
                overlayLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                overlayLayout.animate().y(videoY);
                overlayLayout.animate().setDuration(250);
                overlayLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));

                playLayout.animate().setListener(null);
                playLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                playLayout.animate().y(0);
                playLayout.animate().setDuration(250);
                playLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                
                infoLayout.animate().setListener(null);
                infoLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                infoLayout.animate().y(0);
                infoLayout.animate().setDuration(250);
                infoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));

                tertiaryImage.animate().setListener(null);
                tertiaryImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // Example at heightScale 1.0 with a 950 px image: y = -950 - 110 = -1060, fully
                // above the top edge.
                tertiaryImage.animate().y(-tertiaryImage.getHeight() - (int)(110 * heightScale));
                tertiaryImage.animate().setDuration(250);
                tertiaryImage.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                
                tertiaryBackgroundImage.animate().setListener(null);
                tertiaryBackgroundImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                tertiaryBackgroundImage.animate().y(-tertiaryBackgroundImage.getHeight() - (int)(110 * heightScale));
                tertiaryBackgroundImage.animate().setDuration(250);
                tertiaryBackgroundImage.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                
                tertiaryInfoLayout.animate().setListener(null);
                tertiaryInfoLayout.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                // Uses tertiaryImage's height so the info block lines up with the image it labels.
                tertiaryInfoLayout.animate().y(-tertiaryImage.getHeight() - (int)(110 * heightScale));
                tertiaryInfoLayout.animate().setDuration(250);
                tertiaryInfoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                
        	} else {
        		
        		// Below API 12 the snap-back resets margins. The current image gets back its 130
        		// and 16 * heightScale margins.
        		LinearLayout.LayoutParams imageViewParams3 = new LinearLayout.LayoutParams(cardWidth, cardHeight);
        		imageViewParams3.topMargin = mainImageTopMargin;
        		imageViewParams3.bottomMargin = (int)(16 * heightScale);
        		mainImage.setLayoutParams(imageViewParams3);

				if(videoView != null) {
                	FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(cardWidth, cardHeight);
                	imageParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                	imageParams.topMargin = videoTopMargin;
                	videoView.setLayoutParams(imageParams);
				}
				
				FrameLayout.LayoutParams overlayLayoutParams = new FrameLayout.LayoutParams(imageWidth, imageHeight);
                overlayLayoutParams.topMargin = videoTopMargin;
                overlayLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
				overlayLayout.setLayoutParams(overlayLayoutParams);
				
				FrameLayout.LayoutParams playLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				playLayout.setLayoutParams(playLayoutParams);

                LinearLayout.LayoutParams imageViewParams6 = new LinearLayout.LayoutParams(cardWidth, cardHeight);
                // Example with heightScale 1.0: tertiaryImage parks at 1025 + 130 + 110 = 1265 px
                // above its natural position.
                imageViewParams6.topMargin = -(int)(1025 * heightScale) - (int)(130 * heightScale) - (int)(110 * heightScale);
                tertiaryImage.setLayoutParams(imageViewParams6);
                
                LinearLayout.LayoutParams imageViewParams5 = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                // Example at heightScale 1.0: -1025 - 315 - 110 = -1450, which keeps the black
                // block above the screen with its image.
                imageViewParams5.topMargin = -(int)(1025 * heightScale) - (int)(315 * heightScale) - (int)(110 * heightScale);
                tertiaryBackgroundImage.setLayoutParams(imageViewParams5);

        	}
            
        }

        // The threshold is 200 * scale, e.g. 300 px at scale 1.5, and is strictly greater. A drag
        // of exactly 200 * scale falls through to the slide-back branch.
        if (dragDistanceX > (int)(200 * scale)) {
    		// The panel animation starts from the left panel's current margin. Example at scale
    		// 1.0 with offset 300: -540 + 300 = -240.
    		int aniParams = -(int)(540 * scale) + (int) scrollOffsetX;
    		Animation ani = new UnlockPanelAnimation(this, aniParams);
    		leftPanel.clearAnimation();
    		ani.setDuration(250);
    		leftPanel.startAnimation(ani);
        	
    		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            	secondaryContainer.animate().setListener(null);
            	secondaryContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            	// Every stack slides to x = 540 * scale. The video goes to videoX + 540 * scale so
            	// it keeps its inset within the card.
            	secondaryContainer.animate().x((int)(540 * scale));
            	secondaryContainer.animate().setDuration(250);
            	secondaryContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	secondaryImageContainer.animate().setListener(null);
            	secondaryImageContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            	secondaryImageContainer.animate().x((int)(540 * scale));
            	secondaryImageContainer.animate().setDuration(250);
            	secondaryImageContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	secondaryInfoLayout.animate().setListener(null);
            	secondaryInfoLayout.animate().x((int)(540 * scale));
            	secondaryInfoLayout.animate().setDuration(250);
            	secondaryInfoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	tertiaryContainer.animate().setListener(null);
            	tertiaryContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            	tertiaryContainer.animate().x((int)(540 * scale));
            	tertiaryContainer.animate().setDuration(250);
            	tertiaryContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	tertiaryImageContainer.animate().setListener(null);
            	tertiaryImageContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            	tertiaryImageContainer.animate().x((int)(540 * scale));
            	tertiaryImageContainer.animate().setDuration(250);
            	tertiaryImageContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	tertiaryInfoLayout.animate().setListener(null);
            	tertiaryInfoLayout.animate().x((int)(540 * scale));
            	tertiaryInfoLayout.animate().setDuration(250);
            	tertiaryInfoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	mainContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            	mainContainer.animate().x((int)(540 * scale));
            	mainContainer.animate().setDuration(250);
            	mainContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	// Only mainContainer carries the end listener, so the unlock follow-up is tied to
            	// its 250 ms animation.
            	mainContainer.animate().setListener(new UnlockAnimatorListener(this));
            	
            	if(videoView != null) {
	            	videoView.animate().setListener(null);
	            	videoView.animate().x(videoX + (int)(540 * scale));
	            	videoView.animate().setDuration(250);
	            	videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	}
            	
            	overlayContainer.animate().x((int)(540 * scale));
            	overlayContainer.animate().setDuration(250);
            	overlayContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	playLayout.animate().x((int)(540 * scale));
            	playLayout.animate().setDuration(250);
            	playLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	infoLayout.animate().x((int)(540 * scale));
            	infoLayout.animate().setDuration(250);
            	infoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
        	} else {
        		// Below API 12 there is no slide, so the screen unlocks right away. Exceptions
        		// from the activity are swallowed.
        		try {
                	if(PlusLockActivity.plusLockActivity != null) PlusLockActivity.plusLockActivity.unlockScreen(); 
        		} catch(Exception e) {
        			
        		}
        	}
        	
        } else if(dragDistanceX < -(int)(200 * scale)) {
        	// Example at scale 1.0 with offset -300: 540 - 300 = 240.
        	int aniParams = (int)(540 * scale) + (int) scrollOffsetX;
    		Animation ani = new RedirectPanelAnimation(this, aniParams);
    		leftPanel.clearAnimation();
            ani.setDuration(250);
    		leftPanel.startAnimation(ani);
    		
    		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {

            	secondaryContainer.animate().setListener(null);
            	secondaryContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            	secondaryContainer.animate().x(-(int)(540 * scale));
            	secondaryContainer.animate().setDuration(250);
            	secondaryContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	secondaryImageContainer.animate().setListener(null);
            	secondaryImageContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            	secondaryImageContainer.animate().x(-(int)(540 * scale));
            	secondaryImageContainer.animate().setDuration(250);
            	secondaryImageContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	secondaryInfoLayout.animate().setListener(null);
            	secondaryInfoLayout.animate().x(-(int)(540 * scale));
            	secondaryInfoLayout.animate().setDuration(250);
            	secondaryInfoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	tertiaryContainer.animate().setListener(null);
            	tertiaryContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            	tertiaryContainer.animate().x(-(int)(540 * scale));
            	tertiaryContainer.animate().setDuration(250);
            	tertiaryContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	tertiaryImageContainer.animate().setListener(null);
            	tertiaryImageContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            	tertiaryImageContainer.animate().x(-(int)(540 * scale));
            	tertiaryImageContainer.animate().setDuration(250);
            	tertiaryImageContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	tertiaryInfoLayout.animate().setListener(null);
            	tertiaryInfoLayout.animate().x(-(int)(540 * scale));
            	tertiaryInfoLayout.animate().setDuration(250);
            	tertiaryInfoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	mainContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            	mainContainer.animate().x(-(int)(540 * scale));
            	mainContainer.animate().setDuration(250);
            	mainContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	// RedirectAnimatorListener on mainContainer handles what follows the slide-out.
            	mainContainer.animate().setListener(new RedirectAnimatorListener(this));
            	
            	if(videoView != null) {
	            	videoView.animate().setListener(null);
	            	videoView.animate().x(videoX - (int)(540 * scale));
	            	videoView.animate().setDuration(250);
	            	videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	}
            	
            	overlayContainer.animate().x(-(int)(540 * scale));
            	overlayContainer.animate().setDuration(250);
            	overlayContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	playLayout.animate().x(-(int)(540 * scale));
            	playLayout.animate().setDuration(250);
            	playLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
            	infoLayout.animate().x(-(int)(540 * scale));
            	infoLayout.animate().setDuration(250);
            	infoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            	
    		} else {
    			// Below API 12 the redirect happens right away without animation.
    			redirect();
    			
    		}
        } else {
        	// Not committed: the listener is told (true, false, false), the panels go back to
        	// their base ±540 * scale margins, and every stack returns to centerX.
        	if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onSwipe(true, false, false, dragDistanceX, -1, "");
    		FrameLayout.LayoutParams animationParams = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
            animationParams.leftMargin =-(int)(540 * scale);
            animationParams.gravity = Gravity.CENTER;
            leftPanel.setLayoutParams(animationParams);
            leftPanel.setGravity(Gravity.CENTER);
            
            FrameLayout.LayoutParams animationParams2 = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
            animationParams2.leftMargin = (int)(540 * scale);
            animationParams2.gravity = Gravity.CENTER;
            rightPanel.setLayoutParams(animationParams2);
            rightPanel.setGravity(Gravity.CENTER);
            
        	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                secondaryContainer.animate().setListener(null);
                secondaryContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                secondaryContainer.animate().x(centerX);
                secondaryContainer.animate().setDuration(250);
                secondaryContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                
                secondaryImageContainer.animate().setListener(null);
                secondaryImageContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                secondaryImageContainer.animate().x(centerX);
                secondaryImageContainer.animate().setDuration(250);
                secondaryImageContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                
                secondaryInfoLayout.animate().setListener(null);
                secondaryInfoLayout.animate().x(centerX);
                secondaryInfoLayout.animate().setDuration(250);
                secondaryInfoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));

                tertiaryContainer.animate().setListener(null);
                tertiaryContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                tertiaryContainer.animate().x(centerX);
                tertiaryContainer.animate().setDuration(250);
                tertiaryContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));

                tertiaryImageContainer.animate().setListener(null);
                tertiaryImageContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                tertiaryImageContainer.animate().x(centerX);
                tertiaryImageContainer.animate().setDuration(250);
                tertiaryImageContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                
                tertiaryInfoLayout.animate().setListener(null);
                tertiaryInfoLayout.animate().x(centerX);
                tertiaryInfoLayout.animate().setDuration(250);
                tertiaryInfoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                
                mainContainer.animate().setListener(null);
                mainContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                mainContainer.animate().x(centerX);
                mainContainer.animate().setDuration(250);
                mainContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                
                if(videoView != null) {
                	videoView.animate().setListener(null);
                	videoView.animate().x(videoX);
                	videoView.animate().setDuration(250);
                	videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                }
                
                overlayContainer.animate().setListener(null);
                overlayContainer.animate().x(centerX);
                overlayContainer.animate().setDuration(250);
                overlayContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                
                playLayout.animate().setListener(null);
                playLayout.animate().x(centerX);
                playLayout.animate().setDuration(250);
                playLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                
                infoLayout.animate().setListener(null);
                infoLayout.animate().x(centerX);
                infoLayout.animate().setDuration(250);
                infoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
                
        	} else {
        		// Below API 12, fresh MATCH_PARENT params with no margins put every stack back in
        		// place.
        		FrameLayout.LayoutParams moveLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        		secondaryContainer.setLayoutParams(moveLayoutParams);
        		secondaryImageContainer.setLayoutParams(moveLayoutParams);
        		tertiaryContainer.setLayoutParams(moveLayoutParams);
        		tertiaryImageContainer.setLayoutParams(moveLayoutParams);
        		mainContainer.setLayoutParams(moveLayoutParams);
        		videoContainer.setLayoutParams(moveLayoutParams);
        		overlayContainer.setLayoutParams(moveLayoutParams);
        		playLayout.setLayoutParams(moveLayoutParams);
        		
        		FrameLayout.LayoutParams moveLayoutParams2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        		moveLayoutParams2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        		secondaryInfoLayout.setLayoutParams(moveLayoutParams2);
        		infoLayout.setLayoutParams(moveLayoutParams2);

        		FrameLayout.LayoutParams infoLayoutParams4 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // The tertiary info block goes back above the screen. At heightScale 1.0 that is
                // -1025 - 110 = -1135.
                infoLayoutParams4.topMargin = -(int)(1025 * heightScale) - (int)(110 * heightScale);
                tertiaryInfoLayout.setLayoutParams(infoLayoutParams4);

        	}
        	
        }

        // Reset after every release, committed or not, so the next gesture starts with no offset.
        scrollX = 0;
        swipeDirection = 0;
    }

	/**
	 * Opens what a committed swipe to the left leads to. Any exception from the activity is
	 * swallowed so the touch handling survives.
	 */
	void redirect() {
		try {
			// The redirect depends on the video state. A finished video
			// opens the content's redirect URL. An unfinished one opens the reward
			// activity at the current playback position. With no video card, the contents
			// screen opens.
			if(currentContent != null && isCompleted) {
				if(PlusLockActivity.plusLockActivity != null) PlusLockActivity.plusLockActivity.openSpecificRedirectURL(currentContent.getRedirectUrl());
			} else if (currentContent != null && videoView != null) {
				// The reward activity starts at the current playback position, in milliseconds.
				openRewardActivity(videoView.getCurrentPosition());
			} else {
				if(PlusLockActivity.plusLockActivity != null) PlusLockActivity.plusLockActivity.redirectContentsScreen();
			}
    				
		} catch(Exception e) {
    				
		}
	}

	/**
	 * Nudges every stack by 100 * scale, right when direction is true and left otherwise, in 150
	 * ms, and reports the nudge to the listener. Example at scale 1.0 with mainContainer at x 0:
	 * the target is 100 or -100. Below API 12 the method does nothing at all, not even set
	 * swipeDirection.
	 */
	public void animateSwipe(boolean direction) {
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
			float moveX2 = 0;
			float moveX;
			
			// The video target uses the video's own x so its videoX inset is kept. Without a video
			// view it stays 0 and is not used.
			if(direction) {
				moveX = mainContainer.getX() + (int)(100 * scale);
				if(videoView != null) moveX2 = videoView.getX() + (int)(100 * scale);
				
				swipeDirection = 1;
				if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onSwipe(true, true, false, dragDistanceX, -1, "");

			} else {
				moveX = mainContainer.getX() - (int)(100 * scale);
				moveX2 = videoView != null ? videoView.getX() - (int)(100 * scale) : 0;
				
				swipeDirection = 2;
				if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onSwipe(false, true, false, dragDistanceX, -1, "");

			}
		
            secondaryContainer.animate().setListener(null);
            secondaryContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            secondaryContainer.animate().x(moveX);
            secondaryContainer.animate().setDuration(150);
            secondaryContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));

            secondaryImageContainer.animate().setListener(null);
            secondaryImageContainer.animate().x(moveX);
            secondaryImageContainer.animate().setDuration(150);
            secondaryImageContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            
            secondaryInfoLayout.animate().setListener(null);
            secondaryInfoLayout.animate().x(moveX);
            secondaryInfoLayout.animate().setDuration(150);
            secondaryInfoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            
            tertiaryContainer.animate().setListener(null);
            tertiaryContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            tertiaryContainer.animate().x(moveX);
            tertiaryContainer.animate().setDuration(150);
            tertiaryContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            
            tertiaryImageContainer.animate().setListener(null);
            tertiaryImageContainer.animate().x(moveX);
            tertiaryImageContainer.animate().setDuration(150);
            tertiaryImageContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            
            tertiaryInfoLayout.animate().setListener(null);
            tertiaryInfoLayout.animate().x(moveX);
            tertiaryInfoLayout.animate().setDuration(150);
            tertiaryInfoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            
            mainContainer.animate().setListener(null);
            mainContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            mainContainer.animate().x(moveX);
            mainContainer.animate().setDuration(150);
            mainContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            
            if(videoView != null) {
            	videoView.animate().setListener(null);
            	videoView.animate().x(moveX2);
            	videoView.animate().setDuration(150);
            	videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            }
            
            overlayContainer.animate().setListener(null);
            overlayContainer.animate().x(moveX);
            overlayContainer.animate().setDuration(150);
            overlayContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            
            playLayout.animate().setListener(null);
            playLayout.animate().x(moveX);
            playLayout.animate().setDuration(150);
            playLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
            
            infoLayout.animate().setListener(null);
            infoLayout.animate().x(moveX);
            infoLayout.animate().setDuration(150);
            infoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
		}
	}
	
    /**
     * Binds a card to a slot: index -1 is the tertiary card above, 0 is the current card and 1 is
     * the secondary card behind. Other indices do nothing. A null card shows a fixed default image
     * and counts as a non-contents card. Only card type 16 is treated as a contents card and gets
     * its video content.
     */
    public void bindCard(CardItem card, int index) {
    	String mainImageUrl;
        VideoAdContent content = null;
    	boolean isContentsCard;
    	
    	if(card == null) {
    		mainImageUrl = "http://static.adbrix.igaworks.com/adpopcorn/pluslock/default/pluslock_default.png";
    		isContentsCard = false;
    	} else {
    		mainImageUrl = card.getImageUrl();
    		if(card.getType() == 16) {
        		content = card.getVideoContent();
        		isContentsCard = true;
    		} else {
    			isContentsCard = false;
    		}
    	}
    	
    	// Tertiary slot: a contents card shows its black video block, title and reward. Any other
    	// card hides them and drops the reward background.
    	if (index == -1) {
    		if(isContentsCard) {
                tertiaryImageContainer.setVisibility(View.VISIBLE);
                tertiaryInfoLayout.setVisibility(View.VISIBLE);
                tertiaryRewardLabel.setVisibility(View.VISIBLE);
                tertiaryTitleText.setVisibility(View.VISIBLE);
                
                // The title depends on whether the content key is already in the stored list of
                // completed videos.
                if(PlusLockHelper.isExistData(context, "pluslock_already_complete_video", content.getCKey())) {
                    tertiaryTitleText.setText(strings.videoWatchedText);
                } else {
                    tertiaryTitleText.setText(strings.watchVideoText);
                }

                // The label reads "+" followed by the card's reward and rewardSuffix.
                tertiaryRewardLabel.setText("+" + card.getReward() + rewardSuffix);
                tertiaryRewardLabel.setBackgroundDrawable(rewardBackground);
    		} else {
    			tertiaryRewardLabel.setBackgroundDrawable(null);
    			
                tertiaryImageContainer.setVisibility(View.INVISIBLE);
                tertiaryInfoLayout.setVisibility(View.INVISIBLE);
                tertiaryRewardLabel.setVisibility(View.INVISIBLE);
                tertiaryTitleText.setVisibility(View.INVISIBLE);
    		}
    		
            tertiaryImage.setBackgroundDrawable(null);
            // The old background is cleared and the image is loaded through ContentCacheManager at
            // card size. TertiaryImageLoadCallback receives the result.
            ContentCacheManager.loadImage(mainImageUrl, tertiaryImage, cardWidth, cardHeight, new TertiaryImageLoadCallback(this));
    	} else if (index == 0) {
    		if(isContentsCard) {
    			// The auto-play preference defaults to true when nothing is stored.
    			boolean isAutoPlay = PlusLockHelper.loadBooleanData(context, "pluslock_auto_play_onoff", true);
    			
    			// Before switching content, a video that is still playing has its position saved
    			// under the old content key and is stopped. That key is still in currentContent at
    			// this point.
    			if (videoView != null) {
    				if(videoView.isPlaying()) {
    					if(currentContent != null) {
                        	PlusLockHelper.saveCustomIntData(context, "pluslock_video_pause_time", currentContent.getCKey(), videoView.getCurrentPosition());
							videoView.stopPlayback();
                        }
    				}
                }
    			
    			// currentContent must be replaced before selectVideoView, which looks up the view
    			// by the new key.
    			currentContent = content;
    			
    			selectVideoView(currentContent.getCKey());
    			
    			boolean isAlreadyFinished = PlusLockHelper.isExistData(context, "pluslock_already_complete_video", currentContent.getCKey());
				
    			if(isAutoPlay) {
					// Auto-play on and already watched: the video layer shows under the
					// translucent overlay with the replay icon, playback is not intended, and the
					// source is loaded so that a frame can show.
					if(isAlreadyFinished) {
						videoContainer.setVisibility(View.VISIBLE);
                        overlayContainer.bringToFront();
                        overlayContainer.requestLayout();
                        overlayLayout.setBackgroundColor(Color.parseColor("#b3000000"));
                        overlayLayout.bringToFront();
                        overlayLayout.setVisibility(View.VISIBLE);
                        overlayContainer.setVisibility(View.VISIBLE);
						playLayout.setVisibility(View.INVISIBLE);
                        infoLayout.setVisibility(View.VISIBLE);
                        infoLayout.bringToFront();
                    	
                        isCompleted = true;
                        isPlaying = false;
                        
                        setVideoSource(content.getVideoUrl());
                        
                        if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onVideoState(3, -1, 0);
                        setRewardState(true, 16, 0, 0, "");
                        rightRewardText.setVisibility(View.INVISIBLE);
                        titleText.setText(strings.videoWatchedText);
					} else {
						// Auto-play on and not yet watched: the video and loading animation show,
						// the stored pause time (or -1) becomes resumePosition, and the source is
						// loaded. Starting playback is left to the prepared listener.
						overlayContainer.setVisibility(View.VISIBLE);
						videoContainer.setVisibility(View.VISIBLE);
						
						overlayContainer.bringToFront();
		        		videoContainer.bringToFront();
		        		
		        		playLayout.setVisibility(View.VISIBLE);
			    		playLayout.bringToFront();
                        infoLayout.setVisibility(View.VISIBLE);
                        infoLayout.bringToFront();
			    		pauseButton.setVisibility(View.GONE);
			    		loadingView.setVisibility(View.VISIBLE);
			    		loadingAnimation.start();
			    		
                        isCompleted = false;
                        isPlaying = true;
                        
                        resumePosition = PlusLockHelper.loadCustomInt(context, "pluslock_video_pause_time", currentContent.getCKey(), -1);
                        setVideoSource(content.getVideoUrl());
                        
                        if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onVideoState(0, -1, 0);
                        setRewardState(true, 16, 0, 0, "");
                        titleText.setText(strings.watchVideoText);
					}
                    
	    			Bitmap bitmap = BitmapUtil.loadBitmap(context, ResourcePaths.replayIcon, 0, 0, false);
	    			if(bitmap != null) playIcon.setImageBitmap(bitmap);
	    			
	    			// With auto-play on, one click listener handles the icon for both the watched
	    			// and the unwatched case.
	    			playIcon.setOnClickListener(new AutoPlayIconClickListener(this));
	    			
				} else {
					// Auto-play off: the overlay is always shown over the video and any stored
					// pause time is cleared to -1, so the video will not resume part-way.
					videoContainer.setVisibility(View.VISIBLE);
					overlayContainer.bringToFront();
		        	overlayContainer.requestLayout();
		        	overlayLayout.setBackgroundColor(Color.parseColor("#b3000000"));
		    		overlayLayout.bringToFront();
		    		overlayLayout.setVisibility(View.VISIBLE);
		    		overlayContainer.setVisibility(View.VISIBLE);
		    		playLayout.setVisibility(View.INVISIBLE);
		    		infoLayout.setVisibility(View.VISIBLE);
                    infoLayout.bringToFront();
                    
					PlusLockHelper.saveCustomIntData(context, "pluslock_video_pause_time", currentContent.getCKey(), -1);

					// Already watched: replay icon with CompletedIconClickListener. The right
					// reward bubble is hidden as it is for a finished video.
					if(isAlreadyFinished) {
                        isCompleted = true;
                        isPlaying = false;

                        setVideoSource(content.getVideoUrl());

                        if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onVideoState(3, -1, 0);
                        setRewardState(true, 16, 0, 0, "");
                        rightRewardText.setVisibility(View.INVISIBLE);
                        titleText.setText(strings.videoWatchedText);
		    			Bitmap bitmap = BitmapUtil.loadBitmap(context, ResourcePaths.replayIcon, 0, 0, false);
		    			if(bitmap != null) playIcon.setImageBitmap(bitmap);
		    			
		    			playIcon.setOnClickListener(new CompletedIconClickListener(this));
		    			
					} else {
	                    isCompleted = false;
                        isPlaying = false;
                        // Not watched: play icon with PausedIconClickListener. The source is
                        // loaded but playback is not intended.
                        setVideoSource(content.getVideoUrl());
	
						if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onVideoState(5, -1, 0);
						setRewardState(true, 16, 0, 0, "");
						titleText.setText(strings.watchVideoText);
		    			Bitmap bitmap = BitmapUtil.loadBitmap(context, ResourcePaths.playIcon, 0, 0, false);
		    			if(bitmap != null) playIcon.setImageBitmap(bitmap);
		    			
		    			playIcon.setOnClickListener(new PausedIconClickListener(this));
					}
				}


    			// The reward pill goes on the current card's label for any contents card, whatever
    			// the auto-play choice.
    			rewardLabel.setText("+" + card.getReward() + rewardSuffix);
                rewardLabel.setBackgroundDrawable(rewardBackground);
			} else {
				// A card without video hides every video layer and gets the drop-shadow
				// background. A video still playing from the previous card is saved and stopped,
				// and currentContent is cleared so the video paths skip this card.
				videoContainer.setVisibility(View.INVISIBLE);
				overlayContainer.setVisibility(View.INVISIBLE);
                playLayout.setVisibility(View.INVISIBLE);
                infoLayout.setVisibility(View.INVISIBLE);
                mainImage.setBackgroundDrawable(pressedBackground);

                rewardLabel.setBackgroundDrawable(null);
				if(videoView != null) {
					if(videoView.isPlaying()) {
						if(currentContent != null) {
                        	PlusLockHelper.saveCustomIntData(context, "pluslock_video_pause_time", currentContent.getCKey(), videoView.getCurrentPosition());
                            videoView.stopPlayback();
                        }
					}
                }

    	    	if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onVideoState(4, -1, 0);
                isPlaying = false;
                currentContent = null;
			}
            // The current card's image is loaded for both kinds of card. MainImageLoadCallback
            // receives the result.
            ContentCacheManager.loadImage(mainImageUrl, mainImage, cardWidth, cardHeight, new MainImageLoadCallback(this));
    	} else if (index == 1) {
    		if(isContentsCard) {                

                // Secondary slot: the same choices as the tertiary slot, using the secondary
                // views.
                secondaryImageContainer.setVisibility(View.VISIBLE);
                secondaryInfoLayout.setVisibility(View.VISIBLE);
                secondaryRewardLabel.setVisibility(View.VISIBLE);
                secondaryTitleText.setVisibility(View.VISIBLE);

                if(PlusLockHelper.isExistData(context, "pluslock_already_complete_video", content.getCKey())) {
                    secondaryTitleText.setText(strings.videoWatchedText);
                } else {
                    secondaryTitleText.setText(strings.watchVideoText);
                }

                secondaryRewardLabel.setText("+" + card.getReward() + rewardSuffix);
                secondaryRewardLabel.setBackgroundDrawable(rewardBackground);
    		} else {
    			secondaryRewardLabel.setBackgroundDrawable(null);

                secondaryImageContainer.setVisibility(View.INVISIBLE);
                secondaryInfoLayout.setVisibility(View.INVISIBLE);
                secondaryRewardLabel.setVisibility(View.INVISIBLE);
                secondaryTitleText.setVisibility(View.INVISIBLE);
    		}

            secondaryImage.setBackgroundDrawable(null);
            ContentCacheManager.loadImage(mainImageUrl, secondaryImage, cardWidth, cardHeight, new SecondaryImageLoadCallback(this));
    	}
    	
    }

    /**
     * After onPause has cleared isResumed, the source is set again from the cache or by streaming,
     * and ResumePlaybackRunnable is posted 100 ms later. The listeners are attached again whenever
     * a video and content exist, and isResumed ends true even when there is no video.
     */
    public void onResume() {
        if (videoView != null && currentContent != null) {
            
            if(!isResumed) {
            	isResumed = true;
            	
	        	String videoSource = currentContent.getVideoUrl();
				String localPath = ContentCacheManager.getCachedPath(videoSource, true);
				if(localPath != null) {
					SdkLogger.log(context, logTag, "onResume LocalFileCacheExist", Log.VERBOSE);
					videoView.setVideoPath(localPath);
				} else {
					ContentCacheManager.cache(videoSource);
					videoView.setVideoURI(Uri.parse(videoSource));
				}
	            if(videoView != null) videoView.postDelayed(new ResumePlaybackRunnable(this), 100);
            }
			videoView.setOnPreparedListener(preparedListener);
			videoView.setOnCompletionListener(completionListener);
        }
        isResumed = true;
    }
    
	/**
	 * Starts the reward activity with the current content's fields as extras, playType 2 and the
	 * given seek position. isPlaying is cleared first. Without currentContent nothing happens, and
	 * any exception is printed and swallowed.
	 */
	public void openRewardActivity(int seekTime) {
		try {
				if(currentContent != null) {
					isPlaying = false;
	        		Intent i = new Intent(context, PlusLockRewardAdActivity.class);
	        		i.putExtra("cKey", currentContent.getCKey());
	        		i.putExtra("ptid", currentContent.getPtid());
	        		i.putExtra("averageRating", currentContent.getAverageRating());
	        		i.putExtra("landscapeImageURL", currentContent.getLandscapeImageUrl());
	        		i.putExtra("PortraitImageURL", currentContent.getPortraitImageUrl());
	        		i.putExtra("clickAction", currentContent.getClickAction());
	        		i.putExtra("campaignDescription", currentContent.getCampaignDescription());
	        		i.putExtra("iconImageURL", currentContent.getIconImageUrl());
	        		i.putExtra("campaignName", currentContent.getCampaignName());
	        		i.putExtra("numberOfDownloads", currentContent.getNumberOfDownloads());
	        		i.putExtra("redirectURL", currentContent.getRedirectUrl());
	        		i.putExtra("videoURL", currentContent.getVideoUrl());
	        		i.putExtra("ADType",  currentContent.getAdType());
	        		i.putExtra("playType", 2);
	        		i.putExtra("seekTime", seekTime);
	        		context.startActivity(i);
				}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Picks the right panel icon by type: 0 or 1, 2, then 6, 7 or 12 each have their own icon, 16
     * depends on the video, and anything else falls back to the link icon. For type 16 the choice
     * reads the isCompleted field rather than the isComplete argument. An unfinished video gets
     * the play icon; a finished one gets the member icon when adType is 1 and the link icon
     * otherwise.
     */
    public void setRewardState(boolean isComplete, int type, long balance, long deferredBalance, String rewardCurrencyUnit) {
    	Bitmap rewardIconImage;
			if(type == 0 || type == 1) {
				rewardIconImage = BitmapUtil.loadBitmap(context, ResourcePaths.actionLinkLargeIcon, 0, 0, false);
			} else if(type == 2) {
				rewardIconImage = BitmapUtil.loadBitmap(context, ResourcePaths.actionInstallLargeIcon, 0, 0, false);
			} else if(type == 6 || type == 7 || type == 12) {
				rewardIconImage = BitmapUtil.loadBitmap(context, ResourcePaths.actionMemberLargeIcon, 0, 0, false);
			} else if(type == 16) {
				if(!isCompleted) {
					rewardIconImage = BitmapUtil.loadBitmap(context, ResourcePaths.playIcon, 0, 0, false);
				} else {
					if(currentContent != null && currentContent.getAdType() == 1) {
						rewardIconImage = BitmapUtil.loadBitmap(context, ResourcePaths.actionMemberLargeIcon, 0, 0, false);
					} else {
						rewardIconImage = BitmapUtil.loadBitmap(context, ResourcePaths.actionLinkLargeIcon, 0, 0, false);
					}
				}
			} else {
				rewardIconImage = BitmapUtil.loadBitmap(context, ResourcePaths.actionLinkLargeIcon, 0, 0, false);
			}
				
			if(rewardIconImage != null) rightIcon.setImageBitmap(rewardIconImage);
        
		// Bubble texts change only when isComplete is false. Every call from bindCard and
		// resumeFromPosition passes true, so those calls change only the icon.
		if(!isComplete) {
	    	// A positive balance shows, e.g., balance 10 with unit "P" as "+10P". Zero or a
	    	// negative value hides the bubble and blanks its text. deferredBalance drives the
	    	// right bubble the same way.
	    	if(balance > 0) {
	    		leftRewardText.setVisibility(View.VISIBLE);
	    		leftRewardText.setText("+" + balance  + rewardCurrencyUnit);
	    	} else {
	    		leftRewardText.setVisibility(View.INVISIBLE);
	    		leftRewardText.setText("");
	    	}
	    	
	    	if(deferredBalance > 0) {
	    		rightRewardText.setVisibility(View.VISIBLE);
	    		rightRewardText.setText("+" + deferredBalance + rewardCurrencyUnit);
	    	} else {
	    		rightRewardText.setVisibility(View.INVISIBLE);
	    		rightRewardText.setText("");
	    	}
	    	
	    	// Padding is set again to the same values initViews used, after the text changes.
	    	leftRewardText.setPadding((int)(15 * scale), 0, (int)(15 * scale), (int)(24 * heightScale));
	    	rightRewardText.setPadding((int)(15 * scale), 0, (int)(15 * scale), (int)(24 * heightScale));
		}
	}

	/**
	 * Clearing isResumed makes the next onResume reload the source. The listeners are detached
	 * before playback stops, so no prepared or completion callback reaches this layout while
	 * paused.
	 */
	public void onPause() {
    	isResumed = false;
		if (videoView != null) {
			videoView.setOnPreparedListener(null);
			videoView.setOnCompletionListener(null);
			videoView.stopPlayback();
		}
	}
	
	/**
	 * Resets every layer to its rest position, then either resumes or finishes. A position other
	 * than -1 reports state 1 with adIndex, seeks and shows the loading view while playback is
	 * intended. -1 means the video was watched: the overlay shows, the content key is added to the
	 * completed list and its pause time is cleared. That branch needs a non-null currentContent.
	 */
	public void resumeFromPosition(int seekPosition) {
		resetPosition();
		
		if(seekPosition != -1) {
			
			if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onVideoState(1, adIndex, seekPosition);

			isPlaying = true;
			resumePosition = seekPosition;
			if(videoView != null) videoView.seekTo(seekPosition);
			
			playLayout.setVisibility(View.VISIBLE);
			playLayout.bringToFront();
			pauseButton.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
		} else {
			overlayContainer.bringToFront();
			overlayLayout.setBackgroundColor(Color.parseColor("#b3000000"));
			overlayLayout.bringToFront();
			overlayLayout.setVisibility(View.VISIBLE);
			overlayContainer.requestLayout();
			isCompleted = true;
			PlusLockHelper.saveListData(context, false, "pluslock_already_complete_video", currentContent.getCKey());
            PlusLockHelper.saveCustomIntData(context, "pluslock_video_pause_time", currentContent.getCKey(), -1);
			if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onVideoState(3, -1, 0);
			setRewardState(true, 16, 0, 0, "");
			rightRewardText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Removes the pending progress runnable from the active video view, stops playback and drops
	 * that view. It then detaches the listeners of every cached view and empties the cache. The
	 * cached views stay children of videoContainer. Any exception is printed and swallowed.
	 */
	public void destroy() {
		try {
			if(progressRunnable != null) {
				
				if(videoView != null) videoView.removeCallbacks(progressRunnable);
				progressRunnable = null;
			}
			
			if(videoView != null) {
				videoView.stopPlayback();
				videoView.setOnPreparedListener(null);
				videoView.setOnCompletionListener(null);
				videoView = null;
			}
			
			if(videoViewCache != null) {
				for(String key : (Set<String>) videoViewCache.keySet()) {
					ContentsVideoView cachedView = (ContentsVideoView)videoViewCache.get(key);
					cachedView.setOnPreparedListener(null);
					cachedView.setOnCompletionListener(null);
				}
				videoViewCache.clear();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves the current position under the content key and then pauses. It only acts while a video
	 * is actually playing and a content is bound.
	 */
	public void pauseVideo() {
		try {
			if(videoView != null && videoView.isPlaying()) {
				if(currentContent != null) {
	                PlusLockHelper.saveCustomIntData(context, "pluslock_video_pause_time", currentContent.getCKey(), videoView.getCurrentPosition());
					videoView.pause();
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the stored pause time for the current content; -1 means nothing to resume. Otherwise
	 * it seeks, resumes and shows the loading view. With no currentContent the key lookup throws,
	 * and the empty catch turns the call into a no-op.
	 */
	public void resumeVideo() {
		try {
			resumePosition = PlusLockHelper.loadCustomInt(context, "pluslock_video_pause_time", currentContent.getCKey(), -1);
			if(resumePosition != -1) {
				if(videoView != null) {
					videoView.seekTo(resumePosition);
					videoView.resume();
				} 
				
				playLayout.setVisibility(View.VISIBLE);
				playLayout.bringToFront();
				pauseButton.setVisibility(View.GONE);
				loadingView.setVisibility(View.VISIBLE);
			}
		} catch(Exception e) {
			
		}
	}

	/**
	 * Sets the layout's background bitmap when it loads, and builds pressedBackground from the
	 * xxhdpi or xhdpi shadow nine-patch by density name. A failure leaves pressedBackground as it
	 * was, null if this never succeeded. It has to run before bindCard binds a card without video,
	 * or that card gets no shadow.
	 */
	public void loadBackgrounds() {
		Bitmap bgBitmap = BitmapUtil.loadBitmap(context, ResourcePaths.background360x640, 0, 0, false);
		if(bgBitmap != null) this.setBackgroundDrawable(new BitmapDrawable(bgBitmap));
		
		try {
			String density = NinePatchUtil.getDensityName(getResources());
			if(density.contains("xxhdpi")) {
				Bitmap bitmap = BitmapUtil.loadBitmap(context, ResourcePaths.cardDropshadowXxhdpi, 0, 0, false);
                pressedBackground = NinePatchUtil.createNinePatch(getResources(), bitmap);
                pressedBackground.setTargetDensity(getResources().getDisplayMetrics());
			} else {
    			Bitmap bitmap = BitmapUtil.loadBitmap(context, ResourcePaths.cardDropshadowXhdpi, 0, 0, false);
                pressedBackground = NinePatchUtil.createNinePatch(getResources(), bitmap);
                pressedBackground.setTargetDensity(getResources().getDisplayMetrics());
			}
		} catch(Exception e) {
			
		}
	}
	
	/**
	 * Returns both panels to ±540*scale and every stack to centerX. Below API 12 it does this by
	 * resetting margins, including parking the tertiary info block above the screen.
	 */
	public void resetPosition() {
		// The listener is told (false, false, false) before anything moves.
		if(CardEventDispatcher.listener != null) CardEventDispatcher.listener.onSwipe(false, false, false, dragDistanceX, -1, "");
		
		FrameLayout.LayoutParams animationParams = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
        animationParams.leftMargin =-(int)(540 * scale);
        animationParams.gravity = Gravity.CENTER;
        leftPanel.setLayoutParams(animationParams);
        leftPanel.setGravity(Gravity.CENTER);

        FrameLayout.LayoutParams animationParams2 = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
        animationParams2.leftMargin = (int)(540 * scale);
        animationParams2.gravity = Gravity.CENTER;
        rightPanel.setLayoutParams(animationParams2);
        rightPanel.setGravity(Gravity.CENTER);
        
    	// On API 12+ the stacks animate back to centerX over 250 ms. The video view only has its y
    	// animated to videoY; its x is not reset here.
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
    		
        	secondaryContainer.animate().setListener(null);
        	secondaryContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        	secondaryContainer.animate().x(centerX);
        	secondaryContainer.animate().setDuration(250);
        	secondaryContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
        	
        	secondaryImageContainer.animate().setListener(null);
        	secondaryImageContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        	secondaryImageContainer.animate().x(centerX);
        	secondaryImageContainer.animate().setDuration(250);
        	secondaryImageContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
        	
        	tertiaryContainer.animate().setListener(null);
        	tertiaryContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        	tertiaryContainer.animate().x(centerX);
        	tertiaryContainer.animate().setDuration(250);
        	tertiaryContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
        	
        	tertiaryImageContainer.animate().setListener(null);
        	tertiaryImageContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        	tertiaryImageContainer.animate().x(centerX);
        	tertiaryImageContainer.animate().setDuration(250);
        	tertiaryImageContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
        	
        	mainContainer.animate().setListener(null);
        	mainContainer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        	mainContainer.animate().x(centerX);
        	mainContainer.animate().setDuration(250);
        	mainContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
        	
        	overlayContainer.animate().setListener(null);
        	overlayContainer.animate().x(centerX);
        	overlayContainer.animate().setDuration(250);
        	overlayContainer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
        	
        	playLayout.animate().setListener(null);
        	playLayout.animate().x(centerX);
        	playLayout.animate().setDuration(250);
        	playLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
        	
        	infoLayout.animate().setListener(null);
        	infoLayout.animate().x(centerX);
        	infoLayout.animate().setDuration(250);
        	infoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
        	
        	if(videoView != null) {
	        	videoView.animate().setListener(null);
            	videoView.animate().setDuration(250);
            	videoView.animate().y(videoY);
            	videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));

            	// ResetAnimatorListener is attached after the other settings, so it sees the end
            	// of the video's return.
            	videoView.animate().setListener(new ResetAnimatorListener(this));
        	}
        	
        	secondaryInfoLayout.animate().setListener(null);
        	secondaryInfoLayout.animate().x(centerX);
        	secondaryInfoLayout.animate().setDuration(250);
        	secondaryInfoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));

        	tertiaryInfoLayout.animate().setListener(null);
        	tertiaryInfoLayout.animate().x(centerX);
        	tertiaryInfoLayout.animate().setDuration(250);
        	tertiaryInfoLayout.animate().setInterpolator(new AccelerateInterpolator(0.5f));
        	
    	} else {
    		FrameLayout.LayoutParams moveLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    		secondaryContainer.setLayoutParams(moveLayoutParams);
    		tertiaryContainer.setLayoutParams(moveLayoutParams);
    		mainContainer.setLayoutParams(moveLayoutParams);
    		secondaryImageContainer.setLayoutParams(moveLayoutParams);
    		tertiaryImageContainer.setLayoutParams(moveLayoutParams);
    		videoContainer.setLayoutParams(moveLayoutParams);
    		overlayContainer.setLayoutParams(moveLayoutParams);
    		playLayout.setLayoutParams(moveLayoutParams);
    		
    		FrameLayout.LayoutParams moveLayoutParams2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    		moveLayoutParams2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    		secondaryInfoLayout.setLayoutParams(moveLayoutParams2);
    		infoLayout.setLayoutParams(moveLayoutParams2);

    		FrameLayout.LayoutParams infoLayoutParams4 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            infoLayoutParams4.topMargin = -(int)(1025 * heightScale) - (int)(110 * heightScale);
            tertiaryInfoLayout.setLayoutParams(infoLayoutParams4);

    	}
    	
        // Cleared here too, so a later moveHorizontal below API 12 starts from margin 0.
        scrollX = 0;
        swipeDirection = 0;
    }
}
