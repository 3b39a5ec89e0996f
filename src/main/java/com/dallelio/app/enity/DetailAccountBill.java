package com.dallelio.app.enity;

import android.content.Context;

import com.dallelio.app.R;

/**
 * One bill as a row of the home tab. description is the category, one of the add_* strings.
 */
public class DetailAccountBill {
    /** The add_* category strings, each at the index of its icon in ICONS. */
    private static final int[] CATEGORIES = {R.string.add_rest, R.string.add_fruit, R.string.add_snacks,
            R.string.add_daily, R.string.add_digital, R.string.add_house, R.string.add_amust,
            R.string.add_medical, R.string.add_other, R.string.add_phone, R.string.add_car,
            R.string.add_shopping, R.string.add_traffic, R.string.add_pet, R.string.add_socializing,
            R.string.add_study};
    private static final int[] ICONS = {R.drawable.restaurant_colour, R.drawable.fruit_colour,
            R.drawable.snacks_colour, R.drawable.daily_necessities_colour, R.drawable.digital_colour,
            R.drawable.house_colour, R.drawable.amusement_colour, R.drawable.medical_colour,
            R.drawable.other_colour, R.drawable.phone_colour, R.drawable.private_car_colour,
            R.drawable.shopping_colour, R.drawable.traffic_colour, R.drawable.pet_colour,
            R.drawable.socializing_colour, R.drawable.study_colour};

    public int id;
    public String date;
    public double account;
    public String description;
    public String remark;

    /**
     * The icon of the category whose add_* string equals description, 0 for none.
     */
    static int getIcon(Context context, String description) {
        for (int i = 0; i < CATEGORIES.length; i++) {
            if (context.getString(CATEGORIES[i]).equals(description)) {
                return ICONS[i];
            }
        }
        return 0;
    }

    public int getIcon(Context context) {
        return getIcon(context, description);
    }

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getAccount() {
        return String.valueOf(account);
    }

    public String getDescription() {
        return description;
    }

    public String getRemark() {
        return remark;
    }
}
