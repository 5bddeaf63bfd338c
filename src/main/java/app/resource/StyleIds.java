/*
 * Names R.style values as int constants. Three nested interfaces each pair an R.styleable array
 * with int constants copied from entries named after that array.
 */
package app.resource;

import com.ja.adx.qiming.R;

/**
 * Nested interfaces declared here are implicitly public static, so callers can reach them as
 * StyleIds.VideoViewStyleable and the like without implementing StyleIds.
 */
public interface StyleIds {

    /**
     * rewardDialogStyle and commonDialogStyle copy two different R.style entries, so they are not
     * interchangeable.
     */
    int rewardDialogStyle = R.style.qiming_reward_common_dialog;
    int commonDialogStyle = R.style.qiming_common_dialog;
    int translucentActivityStyle = R.style.qiming_translucent_activity;
    int alphaEnterExitStyle = R.style.qiming_alpha_enter_exit;


    /**
     * library styleable
     */
    interface VideoViewStyleable {
        /**
         * videoViewAttrs is an int array, while the other fields are single ints. The four ints
         * below come from entries whose names are this array's entry name plus an attribute
         * suffix.
         */
        int videoViewAttrs[] = R.styleable.QiMingVideoBaseVideoView;
        int audioFocusAttr =  R.styleable.QiMingVideoBaseVideoView_qiming_enableAudioFocus;
        int loopingAttr =  R.styleable.QiMingVideoBaseVideoView_qiming_looping;
        int screenScaleTypeAttr =  R.styleable.QiMingVideoBaseVideoView_qiming_screenScaleType;
        int playerBackgroundColorAttr =  R.styleable.QiMingVideoBaseVideoView_qiming_playerBackgroundColor;
    }

    /**
     * library styleable
     */
    interface TeetertotterStyleable{
        /**
         * Follows the same pattern as VideoViewStyleable: one array, then one int from an entry
         * named after it.
         */
        int teetertotterAttrs[] = R.styleable.QiMingTeetertotterProgressBar;
        int radiusAttr = R.styleable.QiMingTeetertotterProgressBar_qiming_radius;
    }

    /**
     * Groups one array with twenty attribute constants, all copied from R.styleable entries
     * prefixed with the array's entry name.
     */
    interface ShimmerStyleable {

        int shimmerAttrs[] = R.styleable.QiMingShimmerFrameLayout;
        int clipToChildrenAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_clip_to_children;
        int autoStartAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_auto_start;
        /**
         * baseAlphaAttr and highlightAlphaAttr are separate entries from baseColorAttr and
         * highlightColorAttr further down.
         */
        int baseAlphaAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_base_alpha;
        int highlightAlphaAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_highlight_alpha;
        int durationAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_duration;
        int repeatCountAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_repeat_count;
        int repeatDelayAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_repeat_delay;
        int repeatModeAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_repeat_mode;
        int directionAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_direction;
        int shapeAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_shape;
        int dropoffAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_dropoff;
        int fixedWidthAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_fixed_width;
        int fixedHeightAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_fixed_height;
        int intensityAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_intensity;
        int widthRatioAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_width_ratio;
        int heightRatioAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_height_ratio;
        int tiltAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_tilt;
        int baseColorAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_base_color;
        int highlightColorAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_highlight_color;
        int coloredAttr = R.styleable.QiMingShimmerFrameLayout_qiming_shimmer_colored;

    }


}
