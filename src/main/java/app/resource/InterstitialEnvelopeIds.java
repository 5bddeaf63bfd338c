/*
 * Names one R.layout value and eleven R.id values as interface constants, which are implicitly
 * public static final.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface InterstitialEnvelopeIds {

    int envelopeLayout = R.layout.qiming_interstitial_template_style_envelope;
    /**
     * fullScreenContainer, clickFrame, interstitialContainer, targetTextId and interactLayout have
     * the same R.id values as in InterstitialPicIds, InterstitialTopPicIds and
     * InterstitialVideoIds.
     */
    int fullScreenContainer = R.id.qiming_interstitial_full_screen_container;
    int clickFrame = R.id.qiming_interstitial_fl_click;
    int interstitialContainer = R.id.qiming_interstitial_container;
    /**
     * This envelopePaperLayout is an R.id value, not a layout. The paper's layout value is
     * InterstitialEnvelopePaperIds.envelopePaperLayout.
     */
    int envelopePaperLayout = R.id.qiming_interstitial_rl_envelope_paper;
    int envelopePaperJump = R.id.qiming_interstitial_fl_envelope_paper_jump;
    int targetTextId = R.id.qiming_tv_ad_target;
    int envelopeMaskView = R.id.qiming_interstitial_view_envelope_mask;
    int envelopeBackView = R.id.qiming_interstitial_view_envelope_back;
    int envelopeCoverImage = R.id.qiming_interstitial_iv_envelope_cover;
    int interactLayout = R.id.qiming_rl_ad_interact;
    int shadeMaskView = R.id.qiming_view_mask_shade;

}
