/*
 * Runs the keyboard-entry form of a time picker. Two chip-and-text combos show the hour and minute
 * of a shared TimeModel. Typed text is parsed into that model, and model values are formatted back
 * into the fields. A tap on a combo stores its tag in the model's f field and checks only that
 * chip. When the model's c field is 0, a toggle group is wired both ways to the model's g field.
 */
package com.google.android.material.timepicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.g0_2;
import com.google.android.material.internal.q0_2;

import java.lang.reflect.Field;
import java.util.Locale;

import o1.a1_2;

public class o_2 implements TimePickerView.f_2, l_2 {

  public final LinearLayout a;
  public final TimeModel b;

  public final m_2 g;
  public final ChipTextInputComboView e; // hour chip
  public final ChipTextInputComboView f; // minute chip
  public MaterialButtonToggleGroup j; // AM/PM toggle, only set for the 12 hour format

  public final EditText h; // show only Editor view of minute
  public final EditText i_4; // show only Editor view of hour

  public o_2(
      LinearLayout timePickerView, TimeModel timeModel) {
    a = timePickerView;
    b = timeModel;
    Resources res = timePickerView.getResources();
    e = timePickerView.findViewById(i6.a_2.h_2.K2);
    f = timePickerView.findViewById(i6.a_2.h_2.H2);

    TextView label = e.findViewById(i6.a_2.h_2.J2);
    TextView label1 = f.findViewById(i6.a_2.h_2.J2);

    label.setText(res.getString(i6.a_2.m_2.C0));
    label1.setText(res.getString(i6.a_2.m_2.B0));

    // time input type
    e.setTag(i6.a_2.h_2.b5, 12);
    // The tags double as selection values: the click listener passes them to f, which compares
    // against these same 12 and 10.
    f.setTag(i6.a_2.h_2.b5, 10);

    // set up the period toggle for 12 hour clock
    if (timeModel.c == 0) {
      n();
    }

    // click listener in keyboard input mode
    View.OnClickListener onClickListener =
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            int input = (int) v.getTag(i6.a_2.h_2.b5);
            f(input);
          }
        };

    f.setOnClickListener(onClickListener);
    e.setOnClickListener(onClickListener);

    f.c(timeModel.f());
    e.c(timeModel.g());

    h = f.f().getEditText();
    i_4 = e.f().getEditText();

    g = new m_2(f, e, timeModel);

    f.g(
        new b_2(a.getContext(), i6.a_2.m_2.n0) {
          // Rebuilt each time the minute host's info is requested, formatting resource
          // timeModel.c() with the current d() value, so later model changes show up.
          @Override
          public void g(View host, a1_2 info) {
            super.g(host, info);
            info.d1(
                host.getResources()
                    .getString(
                        timeModel.c(), String.valueOf(timeModel.d())));
          }
        });

    e.g(
        new b_2(a.getContext(), i6.a_2.m_2.p0) {
          // The hour text uses the fixed resource q0 and reads the model's e field each time.
          @Override
          public void g(View host, a1_2 info) {
            super.g(host, info);
            info.d1(
                host.getResources()
                    .getString(
                        i6.a_2.m_2.q0, String.valueOf(timeModel.e)));
          }
        });

    // Runs last because it uses h, i_4 and g; the watchers c and d already exist, since Java runs
    // field initializers before the constructor body.
    b();
  }

  @Override
  public void a() {
    a.setVisibility(View.VISIBLE);
    f(b.f);
  }

  @Override
  public void b() {
    // e() adds the watchers and m() removes then re-adds them, so exactly one of each stays
    // registered afterwards.
    e();
    m(b);
    g.a();
  }

  // Add listeners to the editors
  public final void e() {
    h.addTextChangedListener(d);
    i_4.addTextChangedListener(c);
  }

  @Override
  public void f(int newSelection) {
    // Example: a tap on the minute combo passes 10, so b.f becomes 10, the hour chip unchecks and
    // the minute chip checks; any other value unchecks both.
    b.f = newSelection;

    e.setChecked(newSelection == 12);
    f.setChecked(newSelection == 10);
    o();
  }

  @Override
  public void g() {
    View focused = a.getFocusedChild();
    if (focused != null) {
      q0_2.r(focused, false);
    }
    a.setVisibility(View.GONE);
  }

  public void h() {
    e.setChecked(false);
    f.setChecked(false);
  }

  @Override
  public void invalidate() {
    m(b);
  }

  // Unregister listeners from the editors
  public final void j() {
    h.removeTextChangedListener(d);
    i_4.removeTextChangedListener(c);
  }

  public void k() {
    e.setChecked(b.f == 12);
    f.setChecked(b.f == 10);
  }

  // Listeners are removed while the texts are updated so they are not triggered by it
  public final void m(TimeModel time) {
    j();
    Locale loc = a.getResources().getConfiguration().locale;
    // Pads to two digits in the device locale, e.g. hour 7 becomes "07".
    String timeFormat = "%02d";
    String hour = String.format(loc, timeFormat, time.e);
    String minute = String.format(loc, timeFormat, time.d());

    e.j(hour);
    f.j(minute);
    e();

    // update toggle period
    o();
  }

  public final void n() {
    j = a.findViewById(i6.a_2.h_2.G2);

    j.b(
        (palElem, palId, isChecked) -> i(palElem, palId, isChecked));
    j.setVisibility(View.VISIBLE);
    o();
  }

  public final void o() {
    if (j == null) {
      return;
    }

    // A model g of 0 maps to button E2 and any other value to F2; i maps back the same way.
    int period = b.g == 0 ? i6.a_2.h_2.E2 : i6.a_2.h_2.F2;
    j.e(period);
  }

  // Check AM PM selected period
  private void i(
      MaterialButtonToggleGroup group, int checkId, boolean isChecked) {
    // Calls for an unchecked button return early, so only a checked button changes the model.
    if (!isChecked) {
      return;
    }
    int newPeriod = (checkId == i6.a_2.h_2.F2 ? 1 : 0);
    b.l(newPeriod);
  }

  // Tints the cursor drawable of the given EditText via reflection.
  public static void l(EditText input, @f.l_2 int color) {
    // Reads the cursor resource id and the editor object from non-public TextView fields, loads
    // that drawable, and tints it with SRC_IN so it keeps its shape in the given color. It then
    // stores it twice in the editor's cursor array. Any failure, such as a field absent on the
    // running platform, is caught and leaves the cursor as it was.
    try {
      // Obtain EditText drawable resource and the drawable itself.
      Context context = input.getContext();
      Field textViewField = TextView.class.getDeclaredField("mCursorDrawableRes");
      textViewField.setAccessible(true);
      int drawableResId = textViewField.getInt(input);

      Field editorField = TextView.class.getDeclaredField("mEditor");
      editorField.setAccessible(true);
      Object editor = editorField.get(input);

      Field drawableField = editor.getClass().getDeclaredField("mCursorDrawable");
      drawableField.setAccessible(true);
      Drawable drawable = i.a_2.b(context, drawableResId);
      drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
      drawableField.set(editor, new Drawable[] {drawable, drawable});
    } catch (Throwable ignore) {
    }
  }
  // Updates the hour from text input
  public final TextWatcher c = new g0_2() {
    @Override
    public void afterTextChanged(Editable s) {
      // Empty text sets the hour to 0, and "12" passes 12; text that parseInt rejects, like "-",
      // leaves the model untouched.
      try {
        if (TextUtils.isEmpty(s)) {
          o_2.this.b.k(0);
        } else {
          int hour = Integer.parseInt(s.toString());
          o_2.this.b.k(hour);
        }
      } catch (NumberFormatException e) {
        // Do nothing, waiting for valid input
      }
    }
  };

  // Updates the minute from text input
  public final TextWatcher d = new g0_2() {
    @Override
    public void afterTextChanged(Editable s) {
      try {
        if (TextUtils.isEmpty(s)) {
          o_2.this.b.i(0);
        } else {
          int minute = Integer.parseInt(s.toString());
          o_2.this.b.i(minute);
        }
      } catch (NumberFormatException e) {
        // Do nothing, waiting for valid input
      }
    }
  };
}
