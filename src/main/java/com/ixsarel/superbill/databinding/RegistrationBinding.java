/*
 * Gives typed access to the views of the registration layout, whose root is a ScrollView. inflate
 * creates that tree and passes it to bind. bind looks up twenty-one child views by id in a fixed
 * order and gives them, with the root, to the private constructor. The children are inputs, their
 * labels, a check box, a save button and two TextInputLayout wrappers. If any one is missing, bind
 * throws a NullPointerException naming its id instead of returning a binding.
 */
package com.ixsarel.superbill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.prongbang.eptv.ExpandableTextView;
import com.ixsarel.superbill.R;

/**
 * Built only through bind, because the constructor is private; the fields are final and keep the
 * views found at bind time.
 */
public final class RegistrationBinding implements ViewBinding {
  /**
   * The scrolling root; bind casts the supplied view to ScrollView only after every child is
   * found.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Typed as the library's ExpandableTextView, so the view under id details must be that class or
   * a subclass; another class fails with ClassCastException in bind rather than yielding null.
   */
  @NonNull
  public final ExpandableTextView details;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText inputLogin;

  /**
   * Typed as MaskedEditText, not EditText, so the view under input_mobile must be that class; the
   * typed lookup in bind throws ClassCastException otherwise.
   */
  @NonNull
  public final MaskedEditText inputMobile;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputPasswordRepeat;

  @NonNull
  public final EditText inputSurname;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView labelCheck;

  @NonNull
  public final TextView labelLogin;

  @NonNull
  public final TextView labelMobile;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final TextView labelPasswordRepeat;

  @NonNull
  public final TextView labelSurname;

  @NonNull
  public final TextView readMore;

  /**
   * The wrappers are looked up by their own ids, separately from input_password and
   * input_password_repeat, and bind requires both the wrappers and the inputs to be present.
   */
  @NonNull
  public final TextInputLayout wrapperPassword;

  @NonNull
  public final TextInputLayout wrapperPasswordRepeat;

  /**
   * Only assigns; bind has already checked every argument for null.
   */
  private RegistrationBinding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull CheckBox checkBox, @NonNull ExpandableTextView details,
      @NonNull ImageView imageView, @NonNull EditText inputLogin,
      @NonNull MaskedEditText inputMobile, @NonNull EditText inputName,
      @NonNull EditText inputPassword, @NonNull EditText inputPasswordRepeat,
      @NonNull EditText inputSurname, @NonNull TextView label, @NonNull TextView labelCheck,
      @NonNull TextView labelLogin, @NonNull TextView labelMobile, @NonNull TextView labelName,
      @NonNull TextView labelPassword, @NonNull TextView labelPasswordRepeat,
      @NonNull TextView labelSurname, @NonNull TextView readMore,
      @NonNull TextInputLayout wrapperPassword, @NonNull TextInputLayout wrapperPasswordRepeat) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.checkBox = checkBox;
    this.details = details;
    this.imageView = imageView;
    this.inputLogin = inputLogin;
    this.inputMobile = inputMobile;
    this.inputName = inputName;
    this.inputPassword = inputPassword;
    this.inputPasswordRepeat = inputPasswordRepeat;
    this.inputSurname = inputSurname;
    this.label = label;
    this.labelCheck = labelCheck;
    this.labelLogin = labelLogin;
    this.labelMobile = labelMobile;
    this.labelName = labelName;
    this.labelPassword = labelPassword;
    this.labelPasswordRepeat = labelPasswordRepeat;
    this.labelSurname = labelSurname;
    this.readMore = readMore;
    this.wrapperPassword = wrapperPassword;
    this.wrapperPasswordRepeat = wrapperPasswordRepeat;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params inside the inflater; the root is attached by
   * addView afterwards if requested, which needs a non-null parent.
   */
  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views beneath rootView for one id, and the result is typed to the
   * local variable's class.
   */
  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it below.
    int id;
    // Example: a layout without label_check passes the first eleven lookups, from btn_save through
    // label, and stops at the twelfth. id then holds R.id.label_check, which the message below
    // reports.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.details;
      ExpandableTextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.input_login;
      EditText inputLogin = ViewBindings.findChildViewById(rootView, id);
      if (inputLogin == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      MaskedEditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_password;
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_password_repeat;
      EditText inputPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.input_surname;
      EditText inputSurname = ViewBindings.findChildViewById(rootView, id);
      if (inputSurname == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_check;
      TextView labelCheck = ViewBindings.findChildViewById(rootView, id);
      if (labelCheck == null) {
        break missingId;
      }

      id = R.id.label_login;
      TextView labelLogin = ViewBindings.findChildViewById(rootView, id);
      if (labelLogin == null) {
        break missingId;
      }

      id = R.id.label_mobile;
      TextView labelMobile = ViewBindings.findChildViewById(rootView, id);
      if (labelMobile == null) {
        break missingId;
      }

      id = R.id.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.label_password;
      TextView labelPassword = ViewBindings.findChildViewById(rootView, id);
      if (labelPassword == null) {
        break missingId;
      }

      id = R.id.label_password_repeat;
      TextView labelPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (labelPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.label_surname;
      TextView labelSurname = ViewBindings.findChildViewById(rootView, id);
      if (labelSurname == null) {
        break missingId;
      }

      id = R.id.read_more;
      TextView readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.wrapper_password;
      TextInputLayout wrapperPassword = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPassword == null) {
        break missingId;
      }

      id = R.id.wrapper_password_repeat;
      TextInputLayout wrapperPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPasswordRepeat == null) {
        break missingId;
      }

      // Reached only if all twenty-one views were found.
      return new RegistrationBinding((ScrollView) rootView, btnSave, checkBox, details, imageView,
          inputLogin, inputMobile, inputName, inputPassword, inputPasswordRepeat, inputSurname,
          label, labelCheck, labelLogin, labelMobile, labelName, labelPassword, labelPasswordRepeat,
          labelSurname, readMore, wrapperPassword, wrapperPasswordRepeat);
    }
    // getResourceName expands the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
