/*
 * Holds the views of the fragment_about_us layout: four image buttons and three text views, all
 * found by id beneath a ConstraintLayout root. inflate creates the tree and forwards it to bind.
 * bind checks every view in turn and either builds the binding through the constructor or throws,
 * naming the first id it could not find. The root is kept in a public field and also returned by
 * getRoot.
 */
package pl.calnenex.carsharing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.express.traficar.R;

/**
 * View binding of the layout fragment_about_us.
 */
public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView aboutUsFbBtn;

  @NonNull
  public final ImageView aboutUsTwitterBtn;

  @NonNull
  public final ImageView aboutUsLinkedinBtn;

  @NonNull
  public final ImageView aboutUsInstaBtn;

  @NonNull
  public final TextView aboutUsRateUsTv;

  @NonNull
  public final TextView aboutUsForCompaniesTv;

  @NonNull
  public final TextView aboutUsCompanyTv;

  /**
   * Parameters come in alphabetical order, unlike the field declarations and the lookup order in
   * bind, so any call must follow this signature. Three TextViews or four ImageViews passed in the
   * wrong slot would still compile.
   */
  public FragmentAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutUsCompanyTv, @NonNull ImageView aboutUsFbBtn, @NonNull TextView aboutUsForCompaniesTv, @NonNull ImageView aboutUsInstaBtn, @NonNull ImageView aboutUsLinkedinBtn, @NonNull TextView aboutUsRateUsTv, @NonNull ImageView aboutUsTwitterBtn) {
    this.rootView = rootView;
    this.aboutUsCompanyTv = aboutUsCompanyTv;
    this.aboutUsFbBtn = aboutUsFbBtn;
    this.aboutUsForCompaniesTv = aboutUsForCompaniesTv;
    this.aboutUsInstaBtn = aboutUsInstaBtn;
    this.aboutUsLinkedinBtn = aboutUsLinkedinBtn;
    this.aboutUsRateUsTv = aboutUsRateUsTv;
    this.aboutUsTwitterBtn = aboutUsTwitterBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout params while
    // attachment is left to the next step. attachToParent true with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path. id is reassigned
    // before each search, so after the break it names the view that was absent, e.g.
    // aboutUsRateUsTv when only that one is missing.
    missingId: {
      id = R.id.aboutUsFbBtn;
      ImageView aboutUsFbBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsFbBtn == null) {
        break missingId;
      }
      id = R.id.aboutUsTwitterBtn;
      ImageView aboutUsTwitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTwitterBtn == null) {
        break missingId;
      }
      id = R.id.aboutUsLinkedinBtn;
      ImageView aboutUsLinkedinBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLinkedinBtn == null) {
        break missingId;
      }
      id = R.id.aboutUsInstaBtn;
      ImageView aboutUsInstaBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsInstaBtn == null) {
        break missingId;
      }
      id = R.id.aboutUsRateUsTv;
      TextView aboutUsRateUsTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRateUsTv == null) {
        break missingId;
      }
      id = R.id.aboutUsForCompaniesTv;
      TextView aboutUsForCompaniesTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsForCompaniesTv == null) {
        break missingId;
      }
      id = R.id.aboutUsCompanyTv;
      TextView aboutUsCompanyTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsCompanyTv == null) {
        break missingId;
      }
      return new FragmentAboutUsBinding((ConstraintLayout) rootView, aboutUsCompanyTv, aboutUsFbBtn, aboutUsForCompaniesTv, aboutUsInstaBtn, aboutUsLinkedinBtn, aboutUsRateUsTv, aboutUsTwitterBtn);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
