/*
 * Holds the views of a registration form under a root ConstraintLayout: two AddFileView views, two
 * CountryCodePicker widgets, five InputView fields, next and back Buttons, two Groups, a nested
 * ProgressStepsBinding footer and a NestedScrollView. The constructor assigns every field once.
 * The class holds references only and reads no values from them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.hbb20.CountryCodePicker;

import pl.calnenex.carsharing.util.views.InputView;
import pl.calnenex.carsharing.util.views.addPhotoView.AddFileView;
import androidx.viewbinding.ViewBinding;

public final class RegistrationFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AddFileView frontPhotoView;

    @NonNull
    public final AddFileView backPhotoView;

    /**
     * countryPicker and phoneCountryPicker are separate instances; nothing in this class keeps
     * their selections in step.
     */
    @NonNull
    public final CountryCodePicker countryPicker;

    @NonNull
    public final InputView firstNameInput;

    @NonNull
    public final InputView lastNameInput;

    @NonNull
    public final InputView emailInput;

    @NonNull
    public final InputView phoneInput;

    @NonNull
    public final CountryCodePicker phoneCountryPicker;

    @NonNull
    public final InputView addressInput;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button backButton;

    /**
     * documentsGroup and contactGroup each apply their visibility to the views they reference, so
     * toggling one shows or hides its members together; the members are defined in the layout.
     */
    @NonNull
    public final Group documentsGroup;

    @NonNull
    public final Group contactGroup;

    /**
     * A binding object rather than a View, so the footer's views are reached through its own
     * fields.
     */
    @NonNull
    public final ProgressStepsBinding footer;

    /**
     * A separate view from rootView; scrolling calls go here, since the root ConstraintLayout does
     * not scroll by itself.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Sixteen positional parameters with repeated types (five InputView, two AddFileView, two
     * CountryCodePicker, two Button, two Group), so a reordering within any of those sets compiles
     * but binds the wrong views.
     */
    public RegistrationFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull AddFileView frontPhotoView, @NonNull AddFileView backPhotoView,
            @NonNull CountryCodePicker countryPicker, @NonNull InputView firstNameInput,
            @NonNull InputView lastNameInput, @NonNull InputView emailInput,
            @NonNull InputView phoneInput, @NonNull CountryCodePicker phoneCountryPicker,
            @NonNull InputView addressInput, @NonNull Button nextButton,
            @NonNull Button backButton, @NonNull Group documentsGroup, @NonNull Group contactGroup,
            @NonNull ProgressStepsBinding footer, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.frontPhotoView = frontPhotoView;
        this.backPhotoView = backPhotoView;
        this.countryPicker = countryPicker;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.phoneCountryPicker = phoneCountryPicker;
        this.addressInput = addressInput;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.documentsGroup = documentsGroup;
        this.contactGroup = contactGroup;
        this.footer = footer;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
