/*
 * Holds 59 views of xhncloud_personal_center_fragment as final fields, filled once by the
 * protected constructor, so an instance exists only through a subclass. DataBinderMapperImpl
 * builds that subclass under the name XhncloudPersonalCenterFragmentBindingImpl when a root tagged
 * "layout/xhncloud_personal_center_fragment_0" is bound. If that class cannot be loaded, it
 * returns null instead of a binding. Callers get an instance through DataBindingUtil with this
 * layout's id and read the fields directly instead of calling findViewById.
 */
package cn.com.elrotor.loginutil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the xhncloud_personal_center_fragment layout (the cloud personal centre drawn with
 * data binding); its views are exposed as fields.
 */
public abstract class XhncloudPersonalCenterFragmentBinding extends ViewDataBinding {
  /**
   * Fields run in alphabetical order, not layout order, so one row's views are scattered: the
   * about-prefixed views are aboutIm, aboutNewhn, imAboutArrow and tvAbout.
   */
  @NonNull
  public final android.widget.ImageView aboutIm;

  /**
   * Unlike the other RelativeLayout fields, its name does not end in Layout.
   */
  @NonNull
  public final android.widget.RelativeLayout aboutNewhn;

  /**
   * Typed as plain View, so only View methods such as setVisibility or setBackgroundColor are
   * available without a cast.
   */
  @NonNull
  public final android.view.View bottomLine;

  @NonNull
  public final android.widget.ImageView centerHeadImg;

  @NonNull
  public final android.widget.ImageView changeInfoIm;

  @NonNull
  public final android.widget.RelativeLayout changeInfoLayout;

  /**
   * The four underline fields are LinearLayouts: changeInfoUnderline, myPushlistUnderline,
   * tuiguangdashiUnderline and wzCommentUnderline. Each is a separate view whose visibility is set
   * through its own field.
   */
  @NonNull
  public final android.widget.LinearLayout changeInfoUnderline;

  /**
   * The cloud-prefixed views are cloudIm, imCloudArrow and tvCloud.
   */
  @NonNull
  public final android.widget.ImageView cloudIm;

  @NonNull
  public final android.widget.RelativeLayout duanshipinLayout;

  @NonNull
  public final android.widget.ImageView feedbackIm;

  @NonNull
  public final android.widget.RelativeLayout feedbackLayout;

  /**
   * For 24hor and tuiguangdashi the im prefix comes first, so their icons are im24hor and
   * imTuiguangdashi rather than names ending in Im.
   */
  @NonNull
  public final android.widget.ImageView im24hor;

  @NonNull
  public final android.widget.ImageView im24horArrow;

  @NonNull
  public final android.widget.ImageView imAboutArrow;

  @NonNull
  public final android.widget.ImageView imChangeInfoArrow;

  @NonNull
  public final android.widget.ImageView imCloudArrow;

  @NonNull
  public final android.widget.ImageView imFeedbackArrow;

  @NonNull
  public final android.widget.ImageView imJifenArrow;

  @NonNull
  public final android.widget.ImageView imPrivacyArrow;

  @NonNull
  public final android.widget.ImageView imTuiguangdashi;

  @NonNull
  public final android.widget.ImageView imTuiguangdashiArrow;

  @NonNull
  public final android.widget.ImageView imUserAgreementArrow;

  @NonNull
  public final android.widget.ImageView imWzCommentArrow;

  @NonNull
  public final android.widget.ImageView jifenIm;

  @NonNull
  public final android.widget.RelativeLayout jifenLayout;

  @NonNull
  public final android.widget.LinearLayout linearLayout;

  /**
   * loginArrow and loginText are the only login-prefixed views: an ImageView and a TextView.
   */
  @NonNull
  public final android.widget.ImageView loginArrow;

  @NonNull
  public final android.widget.TextView loginText;

  @NonNull
  public final android.widget.RelativeLayout myBaoliaoLayout;

  @NonNull
  public final android.widget.RelativeLayout myCommentLayout;

  /**
   * Not to be confused with jifenLayout. myJifenLayout is a LinearLayout paired by name with the
   * TextView myJifenTv, while jifenLayout is a RelativeLayout that goes with jifenIm, tvJifen and
   * imJifenArrow.
   */
  @NonNull
  public final android.widget.LinearLayout myJifenLayout;

  @NonNull
  public final android.widget.TextView myJifenTv;

  @NonNull
  public final android.widget.RelativeLayout myPushlistLayout;

  @NonNull
  public final android.widget.LinearLayout myPushlistUnderline;

  @NonNull
  public final android.widget.ImageView privacyIm;

  @NonNull
  public final android.widget.RelativeLayout privacyLayout;

  /**
   * settingLayout, shoucangLayout, myBaoliaoLayout, myCommentLayout and duanshipinLayout are
   * RelativeLayouts with no other field sharing their prefix.
   */
  @NonNull
  public final android.widget.RelativeLayout settingLayout;

  @NonNull
  public final android.widget.RelativeLayout shoucangLayout;

  @NonNull
  public final android.widget.ImageView signBtn;

  @NonNull
  public final android.widget.ImageView signedBtn;

  @NonNull
  public final android.widget.LinearLayout topLayout;

  @NonNull
  public final android.widget.RelativeLayout tuiguangdashiLayout;

  @NonNull
  public final android.widget.LinearLayout tuiguangdashiUnderline;

  /**
   * The ten TextView labels from tv24hor through tvWzComment sit together in the constructor,
   * between tuiguangdashiUnderline and userAgreementIm.
   */
  @NonNull
  public final android.widget.TextView tv24hor;

  @NonNull
  public final android.widget.TextView tvAbout;

  @NonNull
  public final android.widget.TextView tvChangeInfo;

  @NonNull
  public final android.widget.TextView tvCloud;

  @NonNull
  public final android.widget.TextView tvFeedback;

  @NonNull
  public final android.widget.TextView tvJifen;

  @NonNull
  public final android.widget.TextView tvPrivacy;

  @NonNull
  public final android.widget.TextView tvTuiguangdashi;

  @NonNull
  public final android.widget.TextView tvUserAgreement;

  @NonNull
  public final android.widget.TextView tvWzComment;

  @NonNull
  public final android.widget.ImageView userAgreementIm;

  /**
   * userAgreementIm, userAgreementLayout, imUserAgreementArrow and tvUserAgreement share the
   * userAgreement name.
   */
  @NonNull
  public final android.widget.RelativeLayout userAgreementLayout;

  /**
   * A ViewFlipper shows one child at a time, chosen with setDisplayedChild or showNext; signBtn
   * and signedBtn are separate ImageView fields.
   */
  @NonNull
  public final android.widget.ViewFlipper vfSignBtn;

  @NonNull
  public final android.widget.ImageView wzCommentIm;

  @NonNull
  public final android.widget.RelativeLayout wzCommentLayout;

  @NonNull
  public final android.widget.LinearLayout wzCommentUnderline;

  /**
   * All 59 views arrive by position in alphabetical field order. Runs of one type are long: twelve
   * ImageView parameters in a row, from im24hor to imWzCommentArrow, and ten TextViews, from
   * tv24hor to tvWzComment. A subclass that swaps two of them still compiles but binds the wrong
   * view.
   */
  protected XhncloudPersonalCenterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView aboutIm,
      android.widget.RelativeLayout aboutNewhn,
      android.view.View bottomLine,
      android.widget.ImageView centerHeadImg,
      android.widget.ImageView changeInfoIm,
      android.widget.RelativeLayout changeInfoLayout,
      android.widget.LinearLayout changeInfoUnderline,
      android.widget.ImageView cloudIm,
      android.widget.RelativeLayout duanshipinLayout,
      android.widget.ImageView feedbackIm,
      android.widget.RelativeLayout feedbackLayout,
      android.widget.ImageView im24hor,
      android.widget.ImageView im24horArrow,
      android.widget.ImageView imAboutArrow,
      android.widget.ImageView imChangeInfoArrow,
      android.widget.ImageView imCloudArrow,
      android.widget.ImageView imFeedbackArrow,
      android.widget.ImageView imJifenArrow,
      android.widget.ImageView imPrivacyArrow,
      android.widget.ImageView imTuiguangdashi,
      android.widget.ImageView imTuiguangdashiArrow,
      android.widget.ImageView imUserAgreementArrow,
      android.widget.ImageView imWzCommentArrow,
      android.widget.ImageView jifenIm,
      android.widget.RelativeLayout jifenLayout,
      android.widget.LinearLayout linearLayout,
      android.widget.ImageView loginArrow,
      android.widget.TextView loginText,
      android.widget.RelativeLayout myBaoliaoLayout,
      android.widget.RelativeLayout myCommentLayout,
      android.widget.LinearLayout myJifenLayout,
      android.widget.TextView myJifenTv,
      android.widget.RelativeLayout myPushlistLayout,
      android.widget.LinearLayout myPushlistUnderline,
      android.widget.ImageView privacyIm,
      android.widget.RelativeLayout privacyLayout,
      android.widget.RelativeLayout settingLayout,
      android.widget.RelativeLayout shoucangLayout,
      android.widget.ImageView signBtn,
      android.widget.ImageView signedBtn,
      android.widget.LinearLayout topLayout,
      android.widget.RelativeLayout tuiguangdashiLayout,
      android.widget.LinearLayout tuiguangdashiUnderline,
      android.widget.TextView tv24hor,
      android.widget.TextView tvAbout,
      android.widget.TextView tvChangeInfo,
      android.widget.TextView tvCloud,
      android.widget.TextView tvFeedback,
      android.widget.TextView tvJifen,
      android.widget.TextView tvPrivacy,
      android.widget.TextView tvTuiguangdashi,
      android.widget.TextView tvUserAgreement,
      android.widget.TextView tvWzComment,
      android.widget.ImageView userAgreementIm,
      android.widget.RelativeLayout userAgreementLayout,
      android.widget.ViewFlipper vfSignBtn,
      android.widget.ImageView wzCommentIm,
      android.widget.RelativeLayout wzCommentLayout,
      android.widget.LinearLayout wzCommentUnderline) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is copied unchanged into the field of the same name with no null check, so a
    // null view becomes a null field despite @NonNull.
    this.aboutIm = aboutIm;
    this.aboutNewhn = aboutNewhn;
    this.bottomLine = bottomLine;
    this.centerHeadImg = centerHeadImg;
    this.changeInfoIm = changeInfoIm;
    this.changeInfoLayout = changeInfoLayout;
    this.changeInfoUnderline = changeInfoUnderline;
    this.cloudIm = cloudIm;
    this.duanshipinLayout = duanshipinLayout;
    this.feedbackIm = feedbackIm;
    this.feedbackLayout = feedbackLayout;
    this.im24hor = im24hor;
    this.im24horArrow = im24horArrow;
    this.imAboutArrow = imAboutArrow;
    this.imChangeInfoArrow = imChangeInfoArrow;
    this.imCloudArrow = imCloudArrow;
    this.imFeedbackArrow = imFeedbackArrow;
    this.imJifenArrow = imJifenArrow;
    this.imPrivacyArrow = imPrivacyArrow;
    this.imTuiguangdashi = imTuiguangdashi;
    this.imTuiguangdashiArrow = imTuiguangdashiArrow;
    this.imUserAgreementArrow = imUserAgreementArrow;
    this.imWzCommentArrow = imWzCommentArrow;
    this.jifenIm = jifenIm;
    this.jifenLayout = jifenLayout;
    this.linearLayout = linearLayout;
    this.loginArrow = loginArrow;
    this.loginText = loginText;
    this.myBaoliaoLayout = myBaoliaoLayout;
    this.myCommentLayout = myCommentLayout;
    this.myJifenLayout = myJifenLayout;
    this.myJifenTv = myJifenTv;
    this.myPushlistLayout = myPushlistLayout;
    this.myPushlistUnderline = myPushlistUnderline;
    this.privacyIm = privacyIm;
    this.privacyLayout = privacyLayout;
    this.settingLayout = settingLayout;
    this.shoucangLayout = shoucangLayout;
    this.signBtn = signBtn;
    this.signedBtn = signedBtn;
    this.topLayout = topLayout;
    this.tuiguangdashiLayout = tuiguangdashiLayout;
    this.tuiguangdashiUnderline = tuiguangdashiUnderline;
    this.tv24hor = tv24hor;
    this.tvAbout = tvAbout;
    this.tvChangeInfo = tvChangeInfo;
    this.tvCloud = tvCloud;
    this.tvFeedback = tvFeedback;
    this.tvJifen = tvJifen;
    this.tvPrivacy = tvPrivacy;
    this.tvTuiguangdashi = tvTuiguangdashi;
    this.tvUserAgreement = tvUserAgreement;
    this.tvWzComment = tvWzComment;
    this.userAgreementIm = userAgreementIm;
    this.userAgreementLayout = userAgreementLayout;
    this.vfSignBtn = vfSignBtn;
    this.wzCommentIm = wzCommentIm;
    this.wzCommentLayout = wzCommentLayout;
    this.wzCommentUnderline = wzCommentUnderline;
  }
}
