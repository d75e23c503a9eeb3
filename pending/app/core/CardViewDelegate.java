package app.core;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * Every call names the card it acts on, so one delegate can serve several cards. initializeStatic
 * is the only method without a card argument.
 */
interface CardViewDelegate {
    ColorStateList getBackgroundColor(CardContent cardContent);

    float getMinWidth(CardContent cardContent);

    float getMinHeight(CardContent cardContent);

    float getRadius(CardContent cardContent);

    float getElevation(CardContent cardContent);

    float getMaxElevation(CardContent cardContent);

    void initialize(CardContent cardContent, Context context, ColorStateList colorStateList, float radius,
                    float elevation, float maxElevation);

    void initializeStatic();

    void setBackgroundColor(CardContent cardContent, ColorStateList colorStateList);

    void setMaxElevation(CardContent cardContent, float maxElevation);

    void setRadius(CardContent cardContent, float radius);

    void setElevation(CardContent cardContent, float elevation);

    void updatePadding(CardContent cardContent);

    void refreshCorners(CardContent cardContent);

    void updateShadow(CardContent cardContent);
}
