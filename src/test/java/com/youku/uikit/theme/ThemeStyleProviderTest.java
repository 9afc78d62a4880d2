/*
 * Checks under Robolectric that the global theme provider gives the app's token colours and
 * gradients, and that a page node's theme config changes the colour the finder reads for a
 * selected title but not for a focused one. The provider is taken from getGlobalInstance in both
 * tests, so the page case depends on the same global tokens as the first test.
 */
package com.youku.uikit.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;

import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.theme.entity.EThemeConfig;
import com.youku.uikit.utils.EntityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bluray.playability.FocusUtil;

@RunWith(RobolectricTestRunner.class)
public class ThemeStyleProviderTest {

    @Test
    public void theGlobalProviderGivesTheAppsTokenColoursAndGradients() {
        ThemeStyleProvider provider = ThemeStyleProvider.getGlobalInstance();

        // With a null node only the global tokens count. 0x99FFFFFF is the same white as the
        // title, at alpha 0x99.
        assertEquals(0xFFFFFFFF, provider.findColor("default", "title", "default", null));
        assertEquals(0x99FFFFFF, provider.findColor("item", "subtitle", "default", null));
        // A missing part or state is "default"; the alpha replaces the colour's own.
        assertEquals(0x4CFFFFFF, provider.findColor(null, "title", null, 76, null));
        // The bluray build's focused tab is the gold gradient.
        GradientDrawable tab = (GradientDrawable) FocusUtil.findTabBackground(4);
        // The colours come back in gradient order, start then end. They are the same two colours
        // that the page's themeVIPColorGradient description gives in the second test.
        assertArrayEquals(new int[]{0xFFF6DDB0, 0xFFD8A867}, tab.getColors());
    }

    @Test
    public void aPagesThemeOverridesTheTokensWhereItsFinderReadsIt() {
        ThemeStyleProvider provider = ThemeStyleProvider.getGlobalInstance();
        // The page node's data.s_data is cast to EThemeConfig on the next line, so a node built
        // with another kind of data fails the test with a ClassCastException.
        ENode page = EntityUtil.getPageNode("page", "style", 0);
        EThemeConfig theme = (EThemeConfig) page.data.s_data;

        // Before any change, the page's selected item title resolves to 0xFF1E90FF.
        assertEquals(0xFF1E90FF, provider.findColor("item", "title", "select", page));
        // The config is changed in place on the node, and the next lookup with the same node sees
        // the new value without rebuilding anything.
        theme.selectTitleColor = "#FF00FF00";
        theme.focusTitleColor = "#FFFF0000";
        assertEquals(0xFF00FF00, provider.findColor("item", "title", "select", page));
        // On bluray the focused title keeps the black token.
        assertEquals(0xFF111111, provider.findColor("item", "title", "focus", page));
        // The description is the start colour, the end colour and the orientation, joined by
        // commas.
        assertEquals("#FFF6DDB0,#FFD8A867,LEFT_RIGHT", provider.findGradientDesc("default", "themeVIPColorGradient", "default", page));
    }
}
