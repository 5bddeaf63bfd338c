/*
 * Names one R.layout value and five R.id values as interface constants.
 */
package app.resource;

import com.ja.adx.qiming.R;

public interface InterstitialEnvelopePaperIds {

    /**
     * InterstitialEnvelopeIds has a field with the same name that holds an R.id value. A class
     * implementing both interfaces must qualify the name, because the simple name is ambiguous
     * there and will not compile.
     */
    int envelopePaperLayout = R.layout.qiming_interstitial_template_style_envelope_paper;
    int envelopePaperContainer = R.id.qiming_interstitial_envelope_paper_fl_container;
    int envelopePaperTitle = R.id.qiming_interstitial_envelope_paper_tv_title;
    int envelopePaperMiniImage = R.id.qiming_interstitial_envelope_paper_iv_mini_image;
    int envelopePaperDesc = R.id.qiming_interstitial_envelope_paper_tv_desc;
    int envelopePaperCover = R.id.qiming_interstitial_envelope_paper_iv_cover;

}
