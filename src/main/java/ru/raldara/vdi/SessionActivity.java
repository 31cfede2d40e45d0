package ru.raldara.vdi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.raldara.vdi.core.Native;
import ru.raldara.vdi.core.SessionListener;

import unnamed.Action;
import unnamed.ActivityAction;
import unnamed.ActivityConsumer;
import unnamed.ActivityContent;
import unnamed.ActivityRunnable;
import unnamed.BackCallback;
import unnamed.BaseActivity;
import unnamed.BinaryFunction;
import unnamed.BoxAlignment;
import unnamed.BoxLayout;
import unnamed.BoxScopeImpl;
import unnamed.ButtonScope;
import unnamed.ChangedFlags;
import unnamed.Checks;
import unnamed.Collections;
import unnamed.ColorSchemes;
import unnamed.ColorValue;
import unnamed.ColumnAlignment;
import unnamed.ColumnLayout;
import unnamed.LayoutMeasurePolicy;
import unnamed.ComposableBlock;
import unnamed.ComposeSupport;
import unnamed.UiComposerImpl;
import unnamed.Components;
import unnamed.ContentView;
import unnamed.NodeSetter;
import unnamed.EmptyKeys;
import unnamed.EmptyModifier;
import unnamed.ErrorHandler;
import unnamed.Errors;
import unnamed.EventTask;
import unnamed.FillModifier;
import unnamed.InsetsController;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsControllerImpl;
import unnamed.InsetsListener;
import unnamed.InsetsSupport;
import unnamed.KeyboardIconHolder;
import unnamed.Labels;
import unnamed.Locals;
import unnamed.LocalsMap;
import unnamed.MenuItem;
import unnamed.NavKey;
import unnamed.NodeFactory;
import unnamed.NodeConstructors;
import unnamed.NodeUpdater;
import unnamed.PackedOffset;
import unnamed.PasteIcons;
import unnamed.PathCommands;
import unnamed.PathDefaults;
import unnamed.PointerUpdate;
import unnamed.Progress;
import unnamed.QuestionIconHolder;
import unnamed.Ranges;
import unnamed.RecomposeCallback;
import unnamed.RemoteTouchView;
import unnamed.RestartScope;
import unnamed.Results;
import unnamed.RootInsets;
import unnamed.RowContent;
import unnamed.ScaleAction;
import unnamed.ScreenDensity;
import unnamed.Sentinel;
import unnamed.ServerPrefs;
import unnamed.ServerSettings;
import unnamed.SessionActivityCompanion;
import unnamed.SessionControls;
import unnamed.SessionRequest;
import unnamed.Shapes;
import unnamed.Sizing;
import unnamed.SolidBrush;
import unnamed.SpacedArrangement;
import unnamed.Spacing;
import unnamed.SpecialKey;
import unnamed.StateHolder;
import unnamed.StateSetter;
import unnamed.Strings;
import unnamed.Surfaces;
import unnamed.TextContent;
import unnamed.TextStateAction;
import unnamed.TextStateContent;
import unnamed.Theme;
import unnamed.Themes;
import unnamed.UiComposer;
import unnamed.UiConstants;
import unnamed.UiModifier;
import kotlin.Pair;
import kotlin.Unit;
import unnamed.VectorBuilder;
import unnamed.VectorImage;
import unnamed.ViewInsetsHelper;
import unnamed.ViewSupport;
import unnamed.Widgets;
import unnamed.WindowInsetsWrapper;
import unnamed.WindowSupport;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SessionActivity extends BaseActivity implements SessionListener {

    public static final int $stable = 8;

    public static final String HELP_TOUCH = "\u0420\u0435\u0436\u0438\u043c \u043a\u0430\u0441\u0430\u043d\u0438\u0439 \u2014 \u043f\u0430\u043b\u0435\u0446 \u0438 \u0435\u0441\u0442\u044c \u043a\u0443\u0440\u0441\u043e\u0440.\n\u2022 \u041a\u0430\u0441\u0430\u043d\u0438\u0435 \u2014 \u0449\u0435\u043b\u0447\u043e\u043a, \u0434\u0432\u043e\u0439\u043d\u043e\u0435 \u2014 \u0434\u0432\u043e\u0439\u043d\u043e\u0439 \u0449\u0435\u043b\u0447\u043e\u043a\n\u2022 \u041a\u0430\u0441\u0430\u043d\u0438\u0435 \u0434\u0432\u0443\u043c\u044f \u043f\u0430\u043b\u044c\u0446\u0430\u043c\u0438 \u2014 \u043f\u0440\u0430\u0432\u044b\u0439 \u0449\u0435\u043b\u0447\u043e\u043a\n\u2022 \u0412\u0435\u0441\u0442\u0438 \u043e\u0434\u043d\u0438\u043c \u0438\u043b\u0438 \u0434\u0432\u0443\u043c\u044f \u043f\u0430\u043b\u044c\u0446\u0430\u043c\u0438 \u2014 \u043f\u0440\u043e\u043a\u0440\u0443\u0442\u043a\u0430\n\u2022 \u0423\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0442\u044c \u043f\u0430\u043b\u0435\u0446 \u2014 \u043b\u0443\u043f\u0430 \u0434\u043b\u044f \u0442\u043e\u0447\u043d\u043e\u0433\u043e \u043d\u0430\u0432\u0435\u0434\u0435\u043d\u0438\u044f; \u043f\u043e\u0442\u043e\u043c \u0442\u044f\u043d\u0443\u0442\u044c \u2014 \u043f\u0435\u0440\u0435\u0442\u0430\u0449\u0438\u0442\u044c (\u043e\u043a\u043d\u043e, \u0432\u044b\u0434\u0435\u043b\u0435\u043d\u0438\u0435)\n\u2022 \u0429\u0438\u043f\u043e\u043a \u2014 \u0443\u0432\u0435\u043b\u0438\u0447\u0438\u0442\u044c; \u043f\u0440\u0438 \u0443\u0432\u0435\u043b\u0438\u0447\u0435\u043d\u0438\u0438 \u043e\u0434\u0438\u043d \u043f\u0430\u043b\u0435\u0446 \u0434\u0432\u0438\u0433\u0430\u0435\u0442 \u043a\u0430\u0440\u0442\u0438\u043d\u043a\u0443\n\u2022 \u041a\u0430\u0441\u0430\u043d\u0438\u0435 \u0442\u0440\u0435\u043c\u044f \u043f\u0430\u043b\u044c\u0446\u0430\u043c\u0438 \u2014 \u043a\u043b\u0430\u0432\u0438\u0430\u0442\u0443\u0440\u0430\n\u041a\u0440\u0443\u0436\u043e\u043a \u043c\u0435\u043d\u044e \u043c\u043e\u0436\u043d\u043e \u043f\u0435\u0440\u0435\u0442\u0430\u0449\u0438\u0442\u044c \u043f\u0430\u043b\u044c\u0446\u0435\u043c \u0432 \u0443\u0434\u043e\u0431\u043d\u043e\u0435 \u043c\u0435\u0441\u0442\u043e.";

    public static final String HELP_TOUCHPAD = "\u0420\u0435\u0436\u0438\u043c \u0442\u0430\u0447\u043f\u0430\u0434\u0430 \u2014 \u0432\u0435\u0441\u044c \u044d\u043a\u0440\u0430\u043d \u043a\u0430\u043a \u0442\u0430\u0447\u043f\u0430\u0434 \u043d\u043e\u0443\u0442\u0431\u0443\u043a\u0430.\n\u2022 \u0412\u0435\u0441\u0442\u0438 \u043f\u0430\u043b\u044c\u0446\u0435\u043c \u2014 \u0434\u0432\u0438\u0433\u0430\u0442\u044c \u043a\u0443\u0440\u0441\u043e\u0440\n\u2022 \u041a\u0430\u0441\u0430\u043d\u0438\u0435 \u2014 \u0449\u0435\u043b\u0447\u043e\u043a, \u0434\u0432\u043e\u0439\u043d\u043e\u0435 \u2014 \u0434\u0432\u043e\u0439\u043d\u043e\u0439 \u0449\u0435\u043b\u0447\u043e\u043a\n\u2022 \u0423\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0442\u044c \u043f\u0430\u043b\u0435\u0446 \u0438 \u0442\u044f\u043d\u0443\u0442\u044c \u2014 \u043f\u0435\u0440\u0435\u0442\u0430\u0449\u0438\u0442\u044c (\u043e\u043a\u043d\u043e, \u0437\u043d\u0430\u0447\u043e\u043a, \u0432\u044b\u0434\u0435\u043b\u0435\u043d\u0438\u0435); \u0434\u0440\u043e\u0433\u043d\u0435\u0442 \u2014 \u043a\u043d\u043e\u043f\u043a\u0430 \u043d\u0430\u0436\u0430\u0442\u0430\n\u2022 \u0414\u0432\u043e\u0439\u043d\u043e\u0435 \u043a\u0430\u0441\u0430\u043d\u0438\u0435 \u0438 \u0442\u044f\u043d\u0443\u0442\u044c \u2014 \u0442\u043e\u0436\u0435 \u043f\u0435\u0440\u0435\u0442\u0430\u0449\u0438\u0442\u044c\n\u2022 \u041a\u0430\u0441\u0430\u043d\u0438\u0435 \u0434\u0432\u0443\u043c\u044f \u043f\u0430\u043b\u044c\u0446\u0430\u043c\u0438 \u2014 \u043f\u0440\u0430\u0432\u044b\u0439 \u0449\u0435\u043b\u0447\u043e\u043a\n\u2022 \u0414\u0432\u0443\u043c\u044f \u043f\u0430\u043b\u044c\u0446\u0430\u043c\u0438 \u0432\u0432\u0435\u0440\u0445-\u0432\u043d\u0438\u0437 \u2014 \u043f\u0440\u043e\u043a\u0440\u0443\u0442\u043a\u0430\n\u2022 \u0429\u0438\u043f\u043e\u043a \u2014 \u0443\u0432\u0435\u043b\u0438\u0447\u0438\u0442\u044c; \u043a\u0443\u0440\u0441\u043e\u0440 \u0443 \u043a\u0440\u0430\u044f \u2014 \u043a\u0430\u0440\u0442\u0438\u043d\u043a\u0430 \u0435\u0434\u0435\u0442 \u0437\u0430 \u043d\u0438\u043c\n\u2022 \u041a\u0430\u0441\u0430\u043d\u0438\u0435 \u0442\u0440\u0435\u043c\u044f \u043f\u0430\u043b\u044c\u0446\u0430\u043c\u0438 \u2014 \u043a\u043b\u0430\u0432\u0438\u0430\u0442\u0443\u0440\u0430\n\u041a\u0440\u0443\u0436\u043e\u043a \u043c\u0435\u043d\u044e \u043c\u043e\u0436\u043d\u043e \u043f\u0435\u0440\u0435\u0442\u0430\u0449\u0438\u0442\u044c \u043f\u0430\u043b\u044c\u0446\u0435\u043c \u0432 \u0443\u0434\u043e\u0431\u043d\u043e\u0435 \u043c\u0435\u0441\u0442\u043e.";

    public static final String SESSION_NOTICE = "\u0001";

    public static final SessionActivityCompanion Companion = new SessionActivityCompanion();

    private SessionRequest request;
    private ServerPrefs store;
    private RemoteTouchView desktop;
    private String lastClipboard;
    private String endMessage;
    private boolean ending;
    private long handle;
    private final Runnable resizeRunnable = new ActivityRunnable(this, (byte) 0);
    private int requestedScale;
    private final StateHolder connecting$delegate = Ranges.stateOf(true);
    private final StateHolder touchpad$delegate = Ranges.stateOf(false);
    private final StateHolder latched$delegate = Ranges.stateOf(EmptyKeys.EMPTY);
    private final StateHolder showKeys$delegate = Ranges.stateOf(false);
    private final StateHolder keyboardHeight$delegate = Ranges.stateOf(0.0f);
    private final StateHolder scale$delegate = Ranges.stateOf(200);
    private final StateHolder confirmExit$delegate = Ranges.stateOf(false);
    private final StateHolder showHelp$delegate = Ranges.stateOf(false);
    private final StateHolder showSettings$delegate = Ranges.stateOf(false);
    private final StateHolder showScales$delegate = Ranges.stateOf(false);
    private final StateHolder showTextToWindows$delegate = Ranges.stateOf(false);
    private Pair<Integer, Integer> requested = new Pair<>(0, 0);

    private final boolean getConnecting() {
        return (Boolean) connecting$delegate.getValue();
    }

    private final void setConnecting(boolean z) {
        connecting$delegate.setValue(z);
    }

    private final boolean getTouchpad() {
        return (Boolean) touchpad$delegate.getValue();
    }

    private final void setTouchpad(boolean z) {
        touchpad$delegate.setValue(z);
    }

    private final Set<SpecialKey> getLatched() {
        return (Set) latched$delegate.getValue();
    }

    private final void setLatched(Set<SpecialKey> set) {
        latched$delegate.setValue(set);
    }

    private final boolean getShowKeys() {
        return (Boolean) showKeys$delegate.getValue();
    }

    private final void setShowKeys(boolean z) {
        showKeys$delegate.setValue(z);
    }

    private final float getKeyboardHeight() {
        return ((Number) keyboardHeight$delegate.getValue()).floatValue();
    }

    private final void setKeyboardHeight(float f) {
        keyboardHeight$delegate.setValue(f);
    }

    private final int getScale() {
        return ((Number) scale$delegate.getValue()).intValue();
    }

    private final void setScale(int i) {
        scale$delegate.setValue(i);
    }

    private final boolean getConfirmExit() {
        return (Boolean) confirmExit$delegate.getValue();
    }

    public final void setConfirmExit(boolean z) {
        confirmExit$delegate.setValue(z);
    }

    private final boolean getShowHelp() {
        return (Boolean) showHelp$delegate.getValue();
    }

    private final void setShowHelp(boolean z) {
        showHelp$delegate.setValue(z);
    }

    private final boolean getShowSettings() {
        return (Boolean) showSettings$delegate.getValue();
    }

    private final void setShowSettings(boolean z) {
        showSettings$delegate.setValue(z);
    }

    private final boolean getShowScales() {
        return (Boolean) showScales$delegate.getValue();
    }

    private final void setShowScales(boolean z) {
        showScales$delegate.setValue(z);
    }

    private final boolean getShowTextToWindows() {
        return (Boolean) showTextToWindows$delegate.getValue();
    }

    private final void setShowTextToWindows(boolean z) {
        showTextToWindows$delegate.setValue(z);
    }

    private final void Overlay(UiComposer uiComposer, int changed) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        composer.beginRestartGroup(825247734);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(this) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if (composer.shouldRun(dirty & 1, (dirty & 3) != 2)) {
            FillModifier fillSize = Sizing.fillSize;
            BoxAlignment boxAlignment = UiConstants.boxAlignment;
            LayoutMeasurePolicy boxPolicy = BoxLayout.measurePolicy(boxAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalsMap locals = composer.currentLocals();
            UiModifier boxModifier = Components.materialize(composer, fillSize);
            composer.beginNode();
            boolean inserting = composer.inserting;
            NodeFactory layoutNode = NodeConstructors.LAYOUT_NODE;
            if (inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.reuseNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = UiConstants.setLocals;
            NodeUpdater.set(composer, setLocals, locals);
            NodeSetter setKeyHash = UiConstants.setKeyHash;
            NodeUpdater.set(composer, setKeyHash, keyHash);
            NodeUpdater.updateKey(composer);
            NodeSetter setModifier = UiConstants.setModifier;
            NodeUpdater.set(composer, setModifier, boxModifier);
            boolean connecting = getConnecting();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            if (connecting) {
                composer.beginGroup(-871600280);
                Surfaces.surface(boxScope.align(emptyModifier, UiConstants.cardAlignment), Shapes.rounded(16.0F),
                        Checks.color(3994098222L), ColorValue.WHITE, 0.0F, 0.0F,
                        ComposeSupport.rememberLambda(-918398030, new ActivityContent(this, (byte) 4), composer),
                        composer, 12586368, 112);
                composer.end(false);
            } else {
                composer.beginGroup(-870956410);
                composer.end(false);
            }
            boolean keyboardOpen = getKeyboardHeight() > 0.0F;
            Sentinel empty = UiComposerImpl.EMPTY;
            if (!keyboardOpen && !getShowKeys()) {
                composer.beginGroup(-870335418);
                composer.end(false);
            } else {
                composer.beginGroup(-870841865);
                UiModifier barModifier = ComposeSupport.withPadding(
                        ComposeSupport.withPadding(fillSize, ComposeSupport.navPadding), ComposeSupport.imePadding);
                LayoutMeasurePolicy barPolicy = BoxLayout.measurePolicy(boxAlignment, false);
                int barKeyHash = Long.hashCode(composer.compoundKey);
                LocalsMap barLocals = composer.currentLocals();
                UiModifier barMaterialized = Components.materialize(composer, barModifier);
                composer.beginNode();
                if (composer.inserting) {
                    composer.createNode(layoutNode);
                } else {
                    composer.reuseNode();
                }
                NodeUpdater.set(composer, setMeasurePolicy, barPolicy);
                NodeUpdater.set(composer, setLocals, barLocals);
                NodeUpdater.set(composer, setKeyHash, barKeyHash);
                NodeUpdater.updateKey(composer);
                NodeUpdater.set(composer, setModifier, barMaterialized);
                Set<SpecialKey> latched = getLatched();
                boolean changedThis = composer.changedInstance(this);
                Object onNavKey = composer.remembered();
                if (changedThis || onNavKey == empty) {
                    onNavKey = new ActivityConsumer(this, (byte) 1);
                    composer.remember(onNavKey);
                }
                Function1 onNavKeyBlock = (Function1) onNavKey;
                boolean changedThis1 = composer.changedInstance(this);
                Object onCtrlAltDel = composer.remembered();
                if (changedThis1 || onCtrlAltDel == empty) {
                    onCtrlAltDel = new ActivityAction(this, (byte) 15);
                    composer.remember(onCtrlAltDel);
                }
                Action onCtrlAltDelAction = (Action) onCtrlAltDel;
                Action onHideKeyboard;
                if (keyboardOpen) {
                    composer.beginGroup(-1121672902);
                    boolean changedThis2 = composer.changedInstance(this);
                    Object hideKeyboard = composer.remembered();
                    if (changedThis2 || hideKeyboard == empty) {
                        hideKeyboard = new ActivityAction(this, (byte) 16);
                        composer.remember(hideKeyboard);
                    }
                    onHideKeyboard = (Action) hideKeyboard;
                    composer.end(false);
                } else {
                    composer.beginGroup(-1121646615);
                    composer.end(false);
                    onHideKeyboard = null;
                }
                SessionControls.keysBar(latched, onNavKeyBlock, onCtrlAltDelAction, onHideKeyboard,
                        boxScope.align(emptyModifier, UiConstants.keysAlignment), composer, 0);
                composer.end(true);
                composer.end(false);
            }
            float menuGap = ((ScreenDensity) composer.current(Locals.DENSITY)).toPx(48.0F);
            VectorImage closeIcon = Components.closeIcon;
            if (closeIcon == null) {
                VectorBuilder builder = new VectorBuilder("Filled.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidBrush fill = new SolidBrush(ColorValue.BLACK);
                PathCommands path = new PathCommands((byte) 25);
                path.moveTo(19.0F, 6.41F);
                path.lineTo(17.59F, 5.0F);
                path.lineTo(12.0F, 10.59F);
                path.lineTo(6.41F, 5.0F);
                path.lineTo(5.0F, 6.41F);
                path.lineTo(10.59F, 12.0F);
                path.lineTo(5.0F, 17.59F);
                path.lineTo(6.41F, 19.0F);
                path.lineTo(12.0F, 13.41F);
                path.lineTo(17.59F, 19.0F);
                path.lineTo(19.0F, 17.59F);
                path.lineTo(13.41F, 12.0F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill);
                closeIcon = builder.build();
                Components.closeIcon = closeIcon;
            }
            boolean changedDisconnect = composer.changedInstance(this);
            Object onDisconnect = composer.remembered();
            if (changedDisconnect || onDisconnect == empty) {
                onDisconnect = new ActivityAction(this, (byte) 17);
                composer.remember(onDisconnect);
            }
            Action disconnectAction = (Action) onDisconnect;
            MenuItem disconnectItem = new MenuItem(closeIcon,
                    "\u041e\u0442\u043a\u043b\u044e\u0447\u0438\u0442\u044c\u0441\u044f", false, disconnectAction);
            VectorImage keyboardIcon = KeyboardIconHolder.icon;
            if (keyboardIcon == null) {
                VectorBuilder builder = new VectorBuilder("Filled.Keyboard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidBrush fill = new SolidBrush(ColorValue.BLACK);
                PathCommands path = new PathCommands((byte) 25);
                path.moveTo(20.0F, 5.0F);
                path.lineTo(4.0F, 5.0F);
                path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                path.lineTo(2.0F, 17.0F);
                path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                path.horizontalLineToRelative(16.0F);
                path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                path.lineTo(22.0F, 7.0F);
                path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                path.close();
                path.moveTo(11.0F, 8.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(-2.0F);
                path.lineTo(11.0F, 8.0F);
                path.close();
                path.moveTo(11.0F, 11.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-2.0F);
                path.close();
                path.moveTo(8.0F, 8.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.lineTo(8.0F, 10.0F);
                path.lineTo(8.0F, 8.0F);
                path.close();
                path.moveTo(8.0F, 11.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.lineTo(8.0F, 13.0F);
                path.verticalLineToRelative(-2.0F);
                path.close();
                path.moveTo(7.0F, 13.0F);
                path.lineTo(5.0F, 13.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                path.moveTo(7.0F, 10.0F);
                path.lineTo(5.0F, 10.0F);
                path.lineTo(5.0F, 8.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                path.moveTo(16.0F, 17.0F);
                path.lineTo(8.0F, 17.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(8.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                path.moveTo(16.0F, 13.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                path.moveTo(16.0F, 10.0F);
                path.horizontalLineToRelative(-2.0F);
                path.lineTo(14.0F, 8.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                path.moveTo(19.0F, 13.0F);
                path.horizontalLineToRelative(-2.0F);
                path.verticalLineToRelative(-2.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                path.moveTo(19.0F, 10.0F);
                path.horizontalLineToRelative(-2.0F);
                path.lineTo(17.0F, 8.0F);
                path.horizontalLineToRelative(2.0F);
                path.verticalLineToRelative(2.0F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill);
                keyboardIcon = builder.build();
                KeyboardIconHolder.icon = keyboardIcon;
            }
            boolean changedKeyboard = composer.changedInstance(this);
            Object onKeyboard = composer.remembered();
            if (changedKeyboard || onKeyboard == empty) {
                onKeyboard = new ActivityAction(this, (byte) 18);
                composer.remember(onKeyboard);
            }
            Action keyboardAction = (Action) onKeyboard;
            MenuItem keyboardItem = new MenuItem(keyboardIcon,
                    "\u041a\u043b\u0430\u0432\u0438\u0430\u0442\u0443\u0440\u0430", false, keyboardAction);
            VectorImage pasteIcon = PasteIcons.icon();
            boolean changedPaste = composer.changedInstance(this);
            Object onPaste = composer.remembered();
            if (changedPaste || onPaste == empty) {
                onPaste = new ActivityAction(this, (byte) 19);
                composer.remember(onPaste);
            }
            Action pasteAction = (Action) onPaste;
            MenuItem pasteItem = new MenuItem(pasteIcon, "\u0412\u0441\u0442\u0430\u0432\u0438\u0442\u044c \u0442\u0435\u043a\u0441\u0442",
                    false, pasteAction);
            VectorImage commandKeyIcon = Results.commandKeyIcon;
            if (commandKeyIcon == null) {
                VectorBuilder builder = new VectorBuilder("Filled.KeyboardCommandKey", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidBrush fill = new SolidBrush(ColorValue.BLACK);
                PathCommands path = new PathCommands((byte) 25);
                path.moveTo(17.5F, 3.0F);
                path.curveTo(15.57F, 3.0F, 14.0F, 4.57F, 14.0F, 6.5F);
                path.verticalLineTo(8.0F);
                path.horizontalLineToRelative(-4.0F);
                path.verticalLineTo(6.5F);
                path.curveTo(10.0F, 4.57F, 8.43F, 3.0F, 6.5F, 3.0F);
                path.reflectiveCurveTo(3.0F, 4.57F, 3.0F, 6.5F);
                path.reflectiveCurveTo(4.57F, 10.0F, 6.5F, 10.0F);
                path.horizontalLineTo(8.0F);
                path.verticalLineToRelative(4.0F);
                path.horizontalLineTo(6.5F);
                path.curveTo(4.57F, 14.0F, 3.0F, 15.57F, 3.0F, 17.5F);
                path.reflectiveCurveTo(4.57F, 21.0F, 6.5F, 21.0F);
                path.reflectiveCurveToRelative(3.5F, -1.57F, 3.5F, -3.5F);
                path.verticalLineTo(16.0F);
                path.horizontalLineToRelative(4.0F);
                path.verticalLineToRelative(1.5F);
                path.curveToRelative(0.0F, 1.93F, 1.57F, 3.5F, 3.5F, 3.5F);
                path.reflectiveCurveToRelative(3.5F, -1.57F, 3.5F, -3.5F);
                path.reflectiveCurveTo(19.43F, 14.0F, 17.5F, 14.0F);
                path.horizontalLineTo(16.0F);
                path.verticalLineToRelative(-4.0F);
                path.horizontalLineToRelative(1.5F);
                path.curveToRelative(1.93F, 0.0F, 3.5F, -1.57F, 3.5F, -3.5F);
                path.reflectiveCurveTo(19.43F, 3.0F, 17.5F, 3.0F);
                path.lineTo(17.5F, 3.0F);
                path.close();
                path.moveTo(16.0F, 8.0F);
                path.verticalLineTo(6.5F);
                path.curveTo(16.0F, 5.67F, 16.67F, 5.0F, 17.5F, 5.0F);
                path.reflectiveCurveTo(19.0F, 5.67F, 19.0F, 6.5F);
                path.reflectiveCurveTo(18.33F, 8.0F, 17.5F, 8.0F);
                path.horizontalLineTo(16.0F);
                path.lineTo(16.0F, 8.0F);
                path.close();
                path.moveTo(6.5F, 8.0F);
                path.curveTo(5.67F, 8.0F, 5.0F, 7.33F, 5.0F, 6.5F);
                path.reflectiveCurveTo(5.67F, 5.0F, 6.5F, 5.0F);
                path.reflectiveCurveTo(8.0F, 5.67F, 8.0F, 6.5F);
                path.verticalLineTo(8.0F);
                path.horizontalLineTo(6.5F);
                path.lineTo(6.5F, 8.0F);
                path.close();
                path.moveTo(10.0F, 14.0F);
                path.verticalLineToRelative(-4.0F);
                path.horizontalLineToRelative(4.0F);
                path.verticalLineToRelative(4.0F);
                path.horizontalLineTo(10.0F);
                path.lineTo(10.0F, 14.0F);
                path.close();
                path.moveTo(17.5F, 19.0F);
                path.curveToRelative(-0.83F, 0.0F, -1.5F, -0.67F, -1.5F, -1.5F);
                path.verticalLineTo(16.0F);
                path.horizontalLineToRelative(1.5F);
                path.curveToRelative(0.83F, 0.0F, 1.5F, 0.67F, 1.5F, 1.5F);
                path.reflectiveCurveTo(18.33F, 19.0F, 17.5F, 19.0F);
                path.lineTo(17.5F, 19.0F);
                path.close();
                path.moveTo(6.5F, 19.0F);
                path.curveTo(5.67F, 19.0F, 5.0F, 18.33F, 5.0F, 17.5F);
                path.reflectiveCurveTo(5.67F, 16.0F, 6.5F, 16.0F);
                path.horizontalLineTo(8.0F);
                path.verticalLineToRelative(1.5F);
                path.curveTo(8.0F, 18.33F, 7.33F, 19.0F, 6.5F, 19.0F);
                path.lineTo(6.5F, 19.0F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill);
                commandKeyIcon = builder.build();
                Results.commandKeyIcon = commandKeyIcon;
            }
            boolean showKeys = getShowKeys();
            boolean changedKeys = composer.changedInstance(this);
            Object onKeys = composer.remembered();
            if (changedKeys || onKeys == empty) {
                onKeys = new ActivityAction(this, (byte) 20);
                composer.remember(onKeys);
            }
            Action keysAction = (Action) onKeys;
            MenuItem keysItem = new MenuItem(commandKeyIcon,
                    "\u0421\u043b\u0443\u0436\u0435\u0431\u043d\u044b\u0435 \u043a\u043b\u0430\u0432\u0438\u0448\u0438",
                    showKeys, keysAction);
            VectorImage touchAppIcon = InsetsController.touchAppIcon;
            if (touchAppIcon == null) {
                VectorBuilder builder = new VectorBuilder("Filled.TouchApp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidBrush fill = new SolidBrush(ColorValue.BLACK);
                PathCommands path = new PathCommands((byte) 25);
                path.moveTo(9.0F, 11.24F);
                path.verticalLineTo(7.5F);
                path.curveTo(9.0F, 6.12F, 10.12F, 5.0F, 11.5F, 5.0F);
                path.reflectiveCurveTo(14.0F, 6.12F, 14.0F, 7.5F);
                path.verticalLineToRelative(3.74F);
                path.curveToRelative(1.21F, -0.81F, 2.0F, -2.18F, 2.0F, -3.74F);
                path.curveTo(16.0F, 5.01F, 13.99F, 3.0F, 11.5F, 3.0F);
                path.reflectiveCurveTo(7.0F, 5.01F, 7.0F, 7.5F);
                path.curveTo(7.0F, 9.06F, 7.79F, 10.43F, 9.0F, 11.24F);
                path.close();
                path.moveTo(18.84F, 15.87F);
                path.lineToRelative(-4.54F, -2.26F);
                path.curveToRelative(-0.17F, -0.07F, -0.35F, -0.11F, -0.54F, -0.11F);
                path.horizontalLineTo(13.0F);
                path.verticalLineToRelative(-6.0F);
                path.curveTo(13.0F, 6.67F, 12.33F, 6.0F, 11.5F, 6.0F);
                path.reflectiveCurveTo(10.0F, 6.67F, 10.0F, 7.5F);
                path.verticalLineToRelative(10.74F);
                path.curveToRelative(-3.6F, -0.76F, -3.54F, -0.75F, -3.67F, -0.75F);
                path.curveToRelative(-0.31F, 0.0F, -0.59F, 0.13F, -0.79F, 0.33F);
                path.lineToRelative(-0.79F, 0.8F);
                path.lineToRelative(4.94F, 4.94F);
                path.curveTo(9.96F, 23.83F, 10.34F, 24.0F, 10.75F, 24.0F);
                path.horizontalLineToRelative(6.79F);
                path.curveToRelative(0.75F, 0.0F, 1.33F, -0.55F, 1.44F, -1.28F);
                path.lineToRelative(0.75F, -5.27F);
                path.curveToRelative(0.01F, -0.07F, 0.02F, -0.14F, 0.02F, -0.2F);
                path.curveTo(19.75F, 16.63F, 19.37F, 16.09F, 18.84F, 15.87F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill);
                touchAppIcon = builder.build();
                InsetsController.touchAppIcon = touchAppIcon;
            }
            boolean touchpad = getTouchpad();
            boolean changedTouchpad = composer.changedInstance(this);
            Object onTouchpad = composer.remembered();
            if (changedTouchpad || onTouchpad == empty) {
                onTouchpad = new ActivityAction(this, (byte) 21);
                composer.remember(onTouchpad);
            }
            Action touchpadAction = (Action) onTouchpad;
            MenuItem touchpadItem = new MenuItem(touchAppIcon, "\u0422\u0430\u0447\u043f\u0430\u0434", touchpad, touchpadAction);
            VectorImage settingsIcon = Widgets.settingsIcon;
            if (settingsIcon == null) {
                VectorBuilder builder = new VectorBuilder("Filled.Settings", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidBrush fill = new SolidBrush(ColorValue.BLACK);
                PathCommands path = new PathCommands((byte) 25);
                path.moveTo(19.14F, 12.94F);
                path.curveToRelative(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                path.curveToRelative(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                path.lineToRelative(2.03F, -1.58F);
                path.curveToRelative(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                path.lineToRelative(-1.92F, -3.32F);
                path.curveToRelative(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                path.lineToRelative(-2.39F, 0.96F);
                path.curveToRelative(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                path.lineTo(14.4F, 2.81F);
                path.curveToRelative(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                path.horizontalLineToRelative(-3.84F);
                path.curveToRelative(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                path.lineTo(9.25F, 5.35F);
                path.curveTo(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F);
                path.lineTo(5.24F, 5.33F);
                path.curveToRelative(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                path.lineTo(2.74F, 8.87F);
                path.curveTo(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F);
                path.lineToRelative(2.03F, 1.58F);
                path.curveTo(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F);
                path.reflectiveCurveToRelative(0.02F, 0.64F, 0.07F, 0.94F);
                path.lineToRelative(-2.03F, 1.58F);
                path.curveToRelative(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                path.lineToRelative(1.92F, 3.32F);
                path.curveToRelative(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                path.lineToRelative(2.39F, -0.96F);
                path.curveToRelative(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                path.lineToRelative(0.36F, 2.54F);
                path.curveToRelative(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                path.horizontalLineToRelative(3.84F);
                path.curveToRelative(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                path.lineToRelative(0.36F, -2.54F);
                path.curveToRelative(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                path.lineToRelative(2.39F, 0.96F);
                path.curveToRelative(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                path.lineToRelative(1.92F, -3.32F);
                path.curveToRelative(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                path.lineTo(19.14F, 12.94F);
                path.close();
                path.moveTo(12.0F, 15.6F);
                path.curveToRelative(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                path.reflectiveCurveToRelative(1.62F, -3.6F, 3.6F, -3.6F);
                path.reflectiveCurveToRelative(3.6F, 1.62F, 3.6F, 3.6F);
                path.reflectiveCurveTo(13.98F, 15.6F, 12.0F, 15.6F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill);
                settingsIcon = builder.build();
                Widgets.settingsIcon = settingsIcon;
            }
            boolean changedSettings = composer.changedInstance(this);
            Object onSettings = composer.remembered();
            if (changedSettings || onSettings == empty) {
                onSettings = new ActivityAction(this, (byte) 23);
                composer.remember(onSettings);
            }
            Action settingsAction = (Action) onSettings;
            MenuItem settingsItem = new MenuItem(settingsIcon, "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438", false,
                    settingsAction);
            VectorImage questionIcon = QuestionIconHolder.icon;
            if (questionIcon == null) {
                VectorBuilder builder = new VectorBuilder("Filled.QuestionMark", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidBrush fill = new SolidBrush(ColorValue.BLACK);
                PathCommands path = new PathCommands((byte) 25);
                path.moveTo(11.07F, 12.85F);
                path.curveToRelative(0.77F, -1.39F, 2.25F, -2.21F, 3.11F, -3.44F);
                path.curveToRelative(0.91F, -1.29F, 0.4F, -3.7F, -2.18F, -3.7F);
                path.curveToRelative(-1.69F, 0.0F, -2.52F, 1.28F, -2.87F, 2.34F);
                path.lineTo(6.54F, 6.96F);
                path.curveTo(7.25F, 4.83F, 9.18F, 3.0F, 11.99F, 3.0F);
                path.curveToRelative(2.35F, 0.0F, 3.96F, 1.07F, 4.78F, 2.41F);
                path.curveToRelative(0.7F, 1.15F, 1.11F, 3.3F, 0.03F, 4.9F);
                path.curveToRelative(-1.2F, 1.77F, -2.35F, 2.31F, -2.97F, 3.45F);
                path.curveToRelative(-0.25F, 0.46F, -0.35F, 0.76F, -0.35F, 2.24F);
                path.horizontalLineToRelative(-2.89F);
                path.curveTo(10.58F, 15.22F, 10.46F, 13.95F, 11.07F, 12.85F);
                path.close();
                path.moveTo(14.0F, 20.0F);
                path.curveToRelative(0.0F, 1.1F, -0.9F, 2.0F, -2.0F, 2.0F);
                path.reflectiveCurveToRelative(-2.0F, -0.9F, -2.0F, -2.0F);
                path.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                path.reflectiveCurveTo(14.0F, 18.9F, 14.0F, 20.0F);
                path.close();
                VectorBuilder.addPath(builder, path.nodes, fill);
                questionIcon = builder.build();
                QuestionIconHolder.icon = questionIcon;
            }
            boolean changedHelp = composer.changedInstance(this);
            Object onHelp = composer.remembered();
            if (changedHelp || onHelp == empty) {
                onHelp = new ActivityAction(this, (byte) 9);
                composer.remember(onHelp);
            }
            MenuItem[] items = new MenuItem[7];
            Action helpAction = (Action) onHelp;
            MenuItem helpItem = new MenuItem(questionIcon, "\u0416\u0435\u0441\u0442\u044b", false, helpAction);
            items[0] = disconnectItem;
            items[1] = keyboardItem;
            items[2] = pasteItem;
            items[3] = keysItem;
            items[4] = touchpadItem;
            items[5] = settingsItem;
            items[6] = helpItem;
            List list = Collections.listOf(items);
            float menuX = store.prefs.getFloat("menu_x", 0.9F);
            float menuY = store.prefs.getFloat("menu_y", 0.3F);
            // Both coordinates packed into one long: x in the high 32 bits, y in the low 32 bits
            long menuPosition = (long) Float.floatToRawIntBits(menuX) << 32 | 0xffffffffL & Float.floatToRawIntBits(menuY);
            boolean changedMove = composer.changedInstance(this);
            Object onMenuMoved = composer.remembered();
            if (changedMove || onMenuMoved == empty) {
                onMenuMoved = new ActivityConsumer(this, (byte) 0);
                composer.remember(onMenuMoved);
            }
            SessionControls.floatingMenu(list, menuPosition, (Function1) onMenuMoved,
                    !keyboardOpen && !getShowKeys() ? 0.0F : getKeyboardHeight() + menuGap, composer, 0);
            composer.end(true);
            if (getShowSettings()) {
                composer.beginGroup(565384959);
                boolean changedDismiss = composer.changedInstance(this);
                Object onDismiss = composer.remembered();
                if (changedDismiss || onDismiss == empty) {
                    onDismiss = new ActivityAction(this, (byte) 10);
                    composer.remember(onDismiss);
                }
                Components.alertDialog((Action) onDismiss,
                        ComposeSupport.rememberLambda(1562782025, new ActivityContent(this, (byte) 5), composer), null, null,
                        Checks.settingsTitle,
                        ComposeSupport.rememberLambda(924835876, new ActivityContent(this, (byte) 6), composer), null, 0L,
                        0L, 0L, 0L, null, composer, 1769520, 16284);
                composer.end(false);
            } else {
                composer.beginGroup(566873548);
                composer.end(false);
            }
            if (getShowScales()) {
                composer.beginGroup(566934804);
                boolean changedDismiss = composer.changedInstance(this);
                Object onDismiss = composer.remembered();
                if (changedDismiss || onDismiss == empty) {
                    onDismiss = new ActivityAction(this, (byte) 11);
                    composer.remember(onDismiss);
                }
                Components.alertDialog((Action) onDismiss,
                        ComposeSupport.rememberLambda(-272901632, new ActivityContent(this, (byte) 7), composer), null, null,
                        Checks.scalesTitle,
                        ComposeSupport.rememberLambda(841172507, new ActivityContent(this, (byte) 8), composer), null, 0L,
                        0L, 0L, 0L, null, composer, 1769520, 16284);
                composer.end(false);
            } else {
                composer.beginGroup(568064940);
                composer.end(false);
            }
            if (getShowTextToWindows()) {
                composer.beginGroup(-1505694939);
                TextToWindows(composer, dirty & 0xe);
            } else {
                composer.beginGroup(568111564);
            }
            composer.end(false);
            if (getConfirmExit()) {
                composer.beginGroup(568155181);
                boolean changedDismiss = composer.changedInstance(this);
                Object onDismiss = composer.remembered();
                if (changedDismiss || onDismiss == empty) {
                    onDismiss = new ActivityAction(this, (byte) 12);
                    composer.remember(onDismiss);
                }
                Components.alertDialog((Action) onDismiss,
                        ComposeSupport.rememberLambda(-1330739710, new ActivityContent(this, (byte) 9), composer), null,
                        ComposeSupport.rememberLambda(832876864, new ActivityContent(this, (byte) 10), composer),
                        ComposeSupport.rememberLambda(-1298473858, new ActivityContent(this, (byte) 11), composer),
                        Checks.exitText, null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
                composer.end(false);
            } else {
                composer.beginGroup(568707756);
                composer.end(false);
            }
            if (getShowHelp()) {
                composer.beginGroup(568740740);
                boolean changedDismiss = composer.changedInstance(this);
                Object onDismiss = composer.remembered();
                if (changedDismiss || onDismiss == empty) {
                    onDismiss = new ActivityAction(this, (byte) 13);
                    composer.remember(onDismiss);
                }
                Components.alertDialog((Action) onDismiss,
                        ComposeSupport.rememberLambda(-1859658749, new ActivityContent(this, (byte) 12), composer), null,
                        null, Checks.helpTitle,
                        ComposeSupport.rememberLambda(-745584610, new ActivityContent(this, (byte) 13), composer), null,
                        0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                composer.end(false);
            } else {
                composer.beginGroup(569055948);
                composer.end(false);
            }
        } else {
            composer.skip();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.onRestart = new RecomposeCallback(this, changed, (byte) 1);
    }

    private static final void handleEventAction(int type, SessionActivity sessionActivity, String message) {
        if (type != 1) {
            if (type != 3) {
                if (type == 4) {
                    sessionActivity.endMessage = StringsKt.isBlank(message) ? "сеанс прервался" : message;
                    return;
                }
                if (type == 5) {
                    sessionActivity.lastClipboard = message;
                    sessionActivity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("Windows", message));
                    return;
                }
            } else if (message.length() > 0 && !message.equals("user initiated disconnect")) {
                sessionActivity.endMessage = "\u0001".concat(message);
            }
            return;
        }
        sessionActivity.setConnecting(false);
        sessionActivity.desktop.post(new ActivityRunnable(sessionActivity, (byte) 1));
    }

    private final Pair<Integer, Integer> desktopSize(int width, int height) {
        // The remote desktop width is kept even
        return new Pair<>(Ranges.clamp(width & (-2), 200, 8192), Ranges.clamp(height, 200, 8192));
    }

    private final void applySize() {
        if (this.handle != 0 && !getConnecting()) {
            int width = this.desktop.getWidth();
            int height = this.desktop.getHeight();
            Pair<Integer, Integer> desktopSize = desktopSize(width, height);
            if (Intrinsics.areEqual(desktopSize, this.requested) && getScale() == this.requestedScale) {
                return;
            }
            this.requested = desktopSize;
            this.requestedScale = getScale();
            Native.INSTANCE.resize(this.handle, desktopSize.getFirst(), desktopSize.getSecond(), getScale());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionRequest pending = Results.pendingRequest;
        if (pending == null) {
            finish();
            return;
        }
        this.request = pending;
        Results.pendingRequest = null;
        this.store = new ServerPrefs(this);
        setTouchpad(this.store.prefs.getBoolean("touchpad_mode", false));
        setScale(this.request.settings.scale);
        Native.INSTANCE.load(this);
        WindowSupport.setFitsSystemWindows(getWindow(), false);
        final Window window = getWindow();
        InsetsController insetsController = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? new InsetsControllerApi35(window, new ViewInsetsHelper(getWindow().getDecorView()), (byte) 1) : Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new InsetsControllerImpl(window, new ViewInsetsHelper(getWindow().getDecorView()), (byte) 1) : new InsetsControllerImpl(window, new ViewInsetsHelper(getWindow().getDecorView()), (byte) 0);
        insetsController.hideSystemBars();
        insetsController.setSwipeBehavior();
        RemoteTouchView remoteTouchView = new RemoteTouchView(this);
        remoteTouchView.setTouchpadMode(getTouchpad());
        remoteTouchView.setSensitivity(this.store.prefs.getFloat("touchpad_sensitivity", 1.5f));
        remoteTouchView.setOnKeyboardToggle(new ActivityAction(this, (byte) 25));
        remoteTouchView.setOnLatchedReleased(new ActivityAction(this, (byte) 1));
        this.desktop = remoteTouchView;
        ContentView contentView = new ContentView(this);
        contentView.setContent(new ComposableBlock(806923632, true, new ActivityContent(this, (byte) 0)));
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.addView(this.desktop, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        frameLayout.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(frameLayout);
        InsetsListener insetsListener = new InsetsListener(this);
        WeakHashMap tags = ViewSupport.tags;
        InsetsSupport.setListener(this.desktop, insetsListener);
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, (byte) 2));
        this.desktop.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public final void onLayoutChange(View changedView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                SessionActivity.layoutChanged(SessionActivity.this, changedView, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
            }
        });
    }

    private static final void layoutChanged(SessionActivity sessionActivity, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int width = right - left;
        if (width != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            if (sessionActivity.handle == 0) {
                sessionActivity.start(width, bottom - top);
            } else {
                sessionActivity.desktop.removeCallbacks(sessionActivity.resizeRunnable);
                sessionActivity.desktop.postDelayed(sessionActivity.resizeRunnable, 600L);
            }
        }
    }

    @Override
    public void onEvent(final int type, final String message) {
        runOnUiThread(new EventTask(type, this, message));
    }

    private static final WindowInsetsWrapper onApplyInsets(SessionActivity sessionActivity, View view, WindowInsetsWrapper insets) {
        int imeBottom = insets.impl.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        sessionActivity.setKeyboardHeight(imeBottom);
        int visibleHeight = view.getHeight() - imeBottom;
        float margin = 100.0f * sessionActivity.getResources().getDisplayMetrics().density;
        float shift = 0.0f;
        // Lift the desktop so the focused point stays above the on-screen keyboard
        if (imeBottom > 0 && sessionActivity.desktop.getFocusY() > visibleHeight - margin) {
            shift = -((sessionActivity.desktop.getFocusY() - visibleHeight) + margin);
        }
        view.setTranslationY(shift);
        return insets;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && this.handle != 0 && this.request.settings.clipboard) {
            String text = null;
            ClipData primaryClip = getSystemService(ClipboardManager.class).getPrimaryClip();
            if (primaryClip != null) {
                if (primaryClip.getItemCount() <= 0) {
                    primaryClip = null;
                }
                if (primaryClip != null) {
                    ClipData.Item item = primaryClip.getItemAt(0);
                    if (item != null) {
                        CharSequence sequence = item.coerceToText(this);
                        if (sequence != null) {
                            text = sequence.toString();
                        }
                    }
                }
            }
            if (text != null && text.length() != 0 && !text.equals(this.lastClipboard)) {
                this.lastClipboard = text;
                Native.INSTANCE.clipboardSet(this.handle, text);
            }
        }
    }

    private final void end(String str) {
        this.endMessage = str;
        Results.endMessage = str;
        if (this.handle != 0) {
            this.desktop.setHandle(0L);
            Native.INSTANCE.free(this.handle);
            this.handle = 0L;
        } else {
            finish();
        }
    }

    private final void disconnect() {
        if (this.handle == 0) {
            finish();
            return;
        }
        this.ending = true;
        Native.INSTANCE.disconnect(this.handle);
        this.desktop.postDelayed(new ActivityRunnable(this, (byte) 3), 3000L);
    }

    private final void toggleKeyboard() {
        InputMethodManager systemService = getSystemService(InputMethodManager.class);
        RemoteTouchView remoteTouchView = this.desktop;
        boolean visible = false;
        WeakHashMap tags = ViewSupport.tags;
        WindowInsetsWrapper insets = RootInsets.get(remoteTouchView);
        if (insets != null && insets.impl.isVisible(WindowInsetsCompat.Type.ime())) {
            visible = true;
        }
        View view = this.desktop;
        InputMethodManager viewService = view.getContext().getSystemService(InputMethodManager.class);
        if (!visible) {
            view.requestFocus();
            viewService.showSoftInput(view, 0);
        } else {
            viewService.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (visible) {
            systemService.hideSoftInputFromWindow(this.desktop.getWindowToken(), 0);
        }
    }

    @Override
    public Bitmap onDesktopSize(int width, int height) {
        RemoteTouchView view = this.desktop;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        view.bitmap = bitmap;
        view.cursorX = Math.min(view.cursorX, width - 1.0f);
        view.cursorY = Math.min(view.cursorY, height - 1.0f);
        view.postInvalidateOnAnimation();
        return bitmap;
    }

    @Override
    public void onPointer(final int type, final byte[] pixels, final int width, final int height, final int hotX, final int hotY) {
        RemoteTouchView view = this.desktop;
        Bitmap bitmap = null;
        // Type 2 carries a new cursor image
        if (type == 2 && pixels != null && width > 0 && height > 0) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(pixels));
        }
        view.post(new PointerUpdate(view, type, bitmap, hotX, hotY));
    }

    @Override
    public void onUpdate(int x, int y, int width, int height) {
        this.desktop.postInvalidateOnAnimation();
    }

    @Override
    public void onRelease() {
        runOnUiThread(new ActivityRunnable(this, (byte) 2));
    }

    private final void start(int width, int height) {
        try {
            if (width > 0 && height > 0) {
                Pair<Integer, Integer> desktopSize = desktopSize(width, height);
                int desktopWidth = desktopSize.getFirst();
                int desktopHeight = desktopSize.getSecond();
                // 3389 is the standard RDP port
                String address = this.request.server.host.replace(':', '-').concat(":3389");
                ArrayList list = Collections.mutableListOf(new String[]{address, "-u", this.request.user,
                        "--desktop-width", String.valueOf(desktopWidth), "--desktop-height", String.valueOf(desktopHeight),
                        "--scale-desktop", String.valueOf(getScale()), "--rdcleanpath-url", this.request.gatewayUrl,
                        "--rdcleanpath-token", this.request.gatewayToken});
                String domain = this.request.domain;
                if (domain != null) {
                    if (domain.length() <= 0) {
                        domain = null;
                    }
                    if (domain != null) {
                        CollectionsKt.addAll(list, Collections.listOf(new String[]{"-d", domain}));
                    }
                }
                if (this.request.noCredssp) {
                    list.add("--no-credssp");
                }
                if (!this.request.settings.clipboard) {
                    CollectionsKt.addAll(list, Collections.listOf(new String[]{"--clipboard-type", "disable"}));
                }
                File logs = new File(getFilesDir(), "logs");
                logs.mkdirs();
                JSONObject options = new JSONObject().put("args", new JSONArray(list))
                        .put("log_filter", "info,ironrdp_client=info,vdi_core=info")
                        .put("log_file", new File(logs, "session.log").getPath()).put("desktop_updates", true);
                this.requested = new Pair<>(desktopWidth, desktopHeight);
                this.requestedScale = getScale();
                long handle;
                try {
                    handle = Native.INSTANCE.start(options.toString(), this.request.password, this);
                } catch (IllegalStateException e) {
                    end("Сеанс не запустился: " + e.getMessage());
                    return;
                }
                this.handle = handle;
                this.desktop.setHandle(handle);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private final void chooseTouchpad(boolean z) {
        setTouchpad(z);
        this.store.prefs.edit().putBoolean("touchpad_mode", z).apply();
        this.desktop.setTouchpadMode(z);
    }

    private final void chooseScale(int scale) {
        setScale(scale);
        ServerPrefs prefs = this.store;
        ServerSettings settings = ServerSettings.copy$default(prefs.settingsFor(this.request.server.host), scale, false, 2);
        prefs.saveSettings(settings, this.request.server.host);
        applySize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.handle != 0) {
            this.desktop.setHandle(0L);
            Native.INSTANCE.free(this.handle);
            this.handle = 0L;
            return;
        }
    }

    private static final Unit makeContent(SessionActivity activity, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            Theme.apply(ColorSchemes.create(0L, 0L, 0L, -1), null, null,
                    ComposeSupport.rememberLambda(977997380, new ActivityContent(activity, (byte) 3), composer), composer, 3072);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private final void navKey(NavKey navKey) {
        boolean latching = navKey.latching;
        SpecialKey key = navKey.key;
        RemoteTouchView view = this.desktop;
        if (!latching) {
            view.tapKey(key);
            return;
        }
        if (view.getLatched().contains(key)) {
            this.desktop.getLatched().remove(key);
            this.desktop.sendKey(key, false);
        } else {
            this.desktop.getLatched().add(key);
            this.desktop.sendKey(key, true);
        }
        setLatched(CollectionsKt.toSet((Iterable) this.desktop.getLatched()));
    }

    private static final Unit Overlay$lambda$0$0(SessionActivity activity, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier padded = Spacing.padding(emptyModifier, 24.0F);
            ColumnAlignment centerColumn = UiConstants.centerColumn;
            LayoutMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(ComposeSupport.topArrangement, centerColumn, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalsMap locals = composer.currentLocals();
            UiModifier modifier = Components.materialize(composer, padded);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiConstants.setLocals, locals);
            NodeUpdater.set(composer, UiConstants.setKeyHash, keyHash);
            NodeUpdater.updateKey(composer);
            NodeUpdater.set(composer, UiConstants.setModifier, modifier);
            Progress.indicator(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
            Widgets.spacer(composer, Sizing.height(emptyModifier, 12.0F));
            Labels.text(Strings.concat("\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u044e\u0441\u044c \u043a \u00ab",
                    activity.request.server.name, "\u00bb\u2026"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
            boolean changedActivity = composer.changedInstance(activity);
            Object onCancel = composer.remembered();
            if (changedActivity || onCancel == UiComposerImpl.EMPTY) {
                onCancel = new ActivityAction(activity, (byte) 3);
                composer.remember(onCancel);
            }
            Components.textButton((Action) onCancel, null, false, null, null, null, Checks.connectCancelLabel, composer,
                    805306368, 510);
            composer.end(true);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$0$0$0$0$0(SessionActivity activity) {
        activity.end(null);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$0$1$0$0(SessionActivity activity, NavKey navKey) {
        activity.navKey(navKey);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$0$1$1$0(SessionActivity activity) {
        long handle = activity.handle;
        if (handle != 0L) {
            Native.INSTANCE.ctrlAltDel(handle);
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$0$1$2$0(SessionActivity activity) {
        activity.toggleKeyboard();
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$0$10$0(SessionActivity activity, PackedOffset offset) {
        float x = Float.intBitsToFloat((int) (offset.packed >> 32));
        activity.store.prefs.edit().putFloat("menu_x", x).apply();
        float y = Float.intBitsToFloat((int) (offset.packed & 0xffffffffL));
        activity.store.prefs.edit().putFloat("menu_y", y).apply();
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$0$3$0(SessionActivity activity) {
        activity.setConfirmExit(true);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$0$4$0(SessionActivity activity) {
        activity.toggleKeyboard();
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$0$5$0(SessionActivity activity) {
        activity.setShowTextToWindows(true);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$0$6$0(SessionActivity activity) {
        activity.setShowKeys(!activity.getShowKeys());
        if (!activity.getShowKeys()) {
            // Release every latched key when the key bar is hidden
            for (unnamed.Key key : activity.desktop.getLatched()) {
                activity.desktop.sendKey(key, false);
            }
            activity.desktop.getLatched().clear();
            activity.setLatched(EmptyKeys.EMPTY);
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$0$7$0(SessionActivity activity) {
        activity.chooseTouchpad(!activity.getTouchpad());
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$0$8$0(SessionActivity activity) {
        activity.setShowSettings(true);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$0$9$0(SessionActivity activity) {
        activity.setShowHelp(true);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$10(SessionActivity activity, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            boolean changedActivity = composer.changedInstance(activity);
            Object onClick = composer.remembered();
            if (changedActivity || onClick == UiComposerImpl.EMPTY) {
                onClick = new ActivityAction(activity, (byte) 2);
                composer.remember(onClick);
            }
            Components.textButton((Action) onClick, null, false, null, null, null, Checks.exitDismissLabel, composer,
                    805306368, 510);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$10$0$0(SessionActivity activity) {
        activity.setConfirmExit(false);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$11(SessionActivity activity, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            Labels.text(Strings.concat("\u041e\u0442\u043a\u043b\u044e\u0447\u0438\u0442\u044c\u0441\u044f \u043e\u0442 \u00ab",
                    activity.request.server.name, "\u00bb?"), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 262142);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$12$0(SessionActivity activity) {
        activity.setShowHelp(false);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$13(SessionActivity activity, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            boolean changedActivity = composer.changedInstance(activity);
            Object onClick = composer.remembered();
            if (changedActivity || onClick == UiComposerImpl.EMPTY) {
                onClick = new ActivityAction(activity, (byte) 7);
                composer.remember(onClick);
            }
            Components.textButton((Action) onClick, null, false, null, null, null, Checks.helpCloseLabel, composer,
                    805306368, 510);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$13$0$0(SessionActivity activity) {
        activity.setShowHelp(false);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$14(SessionActivity activity, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            Labels.text(activity.getTouchpad() ? HELP_TOUCHPAD : HELP_TOUCH, null, 0L, 0L, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$15(SessionActivity activity, int changed, UiComposer composer, int unused) {
        activity.Overlay(composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$2$0(SessionActivity activity) {
        activity.setShowSettings(false);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$3(SessionActivity activity, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            boolean changedActivity = composer.changedInstance(activity);
            Object onClick = composer.remembered();
            if (changedActivity || onClick == UiComposerImpl.EMPTY) {
                onClick = new ActivityAction(activity, (byte) 0);
                composer.remember(onClick);
            }
            Components.textButton((Action) onClick, null, false, null, null, null, Checks.settingsCloseLabel, composer,
                    805306368, 510);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$3$0$0(SessionActivity activity) {
        activity.setShowSettings(false);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$4(SessionActivity activity, UiComposer uiComposer, int flags) {
        Integer zero = 0;
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            LayoutMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(ComposeSupport.topArrangement, UiConstants.startColumn,
                    composer, 0);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalsMap locals = composer.currentLocals();
            UiModifier modifier = Components.materialize(composer, EmptyModifier.INSTANCE);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiConstants.setLocals, locals);
            NodeUpdater.set(composer, UiConstants.setKeyHash, keyHash);
            NodeUpdater.updateKey(composer);
            NodeUpdater.set(composer, UiConstants.setModifier, modifier);
            String touchLabel = (activity.getTouchpad() ? "" : "\u2713 ")
                    .concat("\u041a\u0430\u0441\u0430\u043d\u0438\u044f: \u043f\u0430\u043b\u0435\u0446 \u2014 \u044d\u0442\u043e \u043a\u0443\u0440\u0441\u043e\u0440");
            boolean changedTouch = composer.changedInstance(activity);
            Object onTouch = composer.remembered();
            Sentinel empty = UiComposerImpl.EMPTY;
            if (changedTouch || onTouch == empty) {
                onTouch = new ActivityAction(activity, (byte) 5);
                composer.remember(onTouch);
            }
            Overlay$row(touchLabel, (Action) onTouch).invoke(composer, zero);
            String touchpadLabel = (activity.getTouchpad() ? "\u2713 " : "")
                    .concat("\u0422\u0430\u0447\u043f\u0430\u0434: \u043f\u0430\u043b\u0435\u0446 \u0434\u0432\u0438\u0433\u0430\u0435\u0442 \u043a\u0443\u0440\u0441\u043e\u0440");
            boolean changedTouchpad = composer.changedInstance(activity);
            Object onTouchpad = composer.remembered();
            if (changedTouchpad || onTouchpad == empty) {
                onTouchpad = new ActivityAction(activity, (byte) 6);
                composer.remember(onTouchpad);
            }
            Overlay$row(touchpadLabel, (Action) onTouchpad).invoke(composer, zero);
            composer.beginGroup(-668824889);
            Pair[] speeds = new Pair[3];
            speeds[0] = new Pair<>("\u043c\u0435\u0434\u043b\u0435\u043d\u043d\u043e", 1.0F);
            speeds[1] = new Pair<>("\u043e\u0431\u044b\u0447\u043d\u043e", 1.5F);
            speeds[2] = new Pair<>("\u0431\u044b\u0441\u0442\u0440\u043e", 2.5F);
            for (Pair<String, Float> speed : (List<Pair<String, Float>>) Collections.listOf(speeds)) {
                String speedName = speed.getFirst();
                float value = speed.getSecond();
                String speedLabel = Strings.concat(
                        Math.abs(activity.store.prefs.getFloat("touchpad_sensitivity", 1.5F) - value) < 0.01F ? "\u2713 " : "",
                        "\u0421\u043a\u043e\u0440\u043e\u0441\u0442\u044c \u043a\u0443\u0440\u0441\u043e\u0440\u0430 \u0442\u0430\u0447\u043f\u0430\u0434\u0430: ",
                        speedName);
                boolean changedSpeed = composer.changedInstance(activity) | composer.changedFloat(value);
                Object onSpeed = composer.remembered();
                if (changedSpeed || onSpeed == empty) {
                    onSpeed = (Action) () -> Overlay$lambda$4$0$2$0$0(activity, value);
                    composer.remember(onSpeed);
                }
                Overlay$row(speedLabel, (Action) onSpeed).invoke(composer, zero);
            }
            composer.end(false);
            String scaleLabel = Strings.concatInt(
                    "\u0420\u0430\u0437\u043c\u0435\u0440 \u044d\u043b\u0435\u043c\u0435\u043d\u0442\u043e\u0432 Windows: ",
                    activity.getScale(), "%\u2026");
            boolean changedScale = composer.changedInstance(activity);
            Object onScale = composer.remembered();
            if (changedScale || onScale == empty) {
                onScale = new ActivityAction(activity, (byte) 14);
                composer.remember(onScale);
            }
            Overlay$row(scaleLabel, (Action) onScale).invoke(composer, zero);
            composer.end(true);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$4$0$0$0(SessionActivity activity) {
        activity.chooseTouchpad(false);
        activity.setShowSettings(false);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$4$0$1$0(SessionActivity activity) {
        activity.chooseTouchpad(true);
        activity.setShowSettings(false);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$4$0$2$0$0(SessionActivity activity, float sensitivity) {
        activity.store.prefs.edit().putFloat("touchpad_sensitivity", sensitivity).apply();
        activity.desktop.setSensitivity(sensitivity);
        activity.setShowSettings(false);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$4$0$3$0(SessionActivity activity) {
        activity.setShowSettings(false);
        activity.setShowScales(true);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$5$0(SessionActivity activity) {
        activity.setShowScales(false);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$6(SessionActivity activity, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            boolean changedActivity = composer.changedInstance(activity);
            Object onClick = composer.remembered();
            if (changedActivity || onClick == UiComposerImpl.EMPTY) {
                onClick = new ActivityAction(activity, (byte) 8);
                composer.remember(onClick);
            }
            Components.textButton((Action) onClick, null, false, null, null, null, Checks.scalesCloseLabel, composer,
                    805306368, 510);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$6$0$0(SessionActivity activity) {
        activity.setShowScales(false);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$7(SessionActivity activity, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            LayoutMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(ComposeSupport.topArrangement, UiConstants.startColumn,
                    composer, 0);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalsMap locals = composer.currentLocals();
            UiModifier modifier = Components.materialize(composer, EmptyModifier.INSTANCE);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiConstants.setLocals, locals);
            NodeUpdater.set(composer, UiConstants.setKeyHash, keyHash);
            NodeUpdater.updateKey(composer);
            NodeUpdater.set(composer, UiConstants.setModifier, modifier);
            Labels.text("\u041c\u0435\u043d\u044c\u0448\u0435 \u2014 \u043c\u0435\u043b\u044c\u0447\u0435, \u043d\u043e \u043f\u043e\u043c\u0435\u0449\u0430\u0435\u0442\u0441\u044f \u0431\u043e\u043b\u044c\u0448\u0435. \u041c\u0435\u043b\u043a\u043e\u0435 \u043c\u043e\u0436\u043d\u043e \u0440\u0430\u0441\u0441\u043c\u043e\u0442\u0440\u0435\u0442\u044c \u0449\u0438\u043f\u043a\u043e\u043c.",
                    null, Checks.color(4287931320L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                    262138);
            composer.beginGroup(-1456051099);
            Iterator iterator = ServerPrefs.SCALES.iterator();
            while (iterator.hasNext()) {
                int scale = ((Number) iterator.next()).intValue();
                String suffix = scale == (activity.store.isLargeScreen ? 150 : 200)
                        ? " \u2014 \u0440\u0435\u043a\u043e\u043c\u0435\u043d\u0434\u0443\u0435\u0442\u0441\u044f"
                        : scale == 100 ? " \u2014 \u043c\u0435\u043b\u043a\u043e"
                        : scale == 300 ? " \u2014 \u043a\u0440\u0443\u043f\u043d\u043e" : "";
                boolean changedScale = composer.changedInstance(activity) | composer.changedInt(scale);
                Object onClick = composer.remembered();
                if (changedScale || onClick == UiComposerImpl.EMPTY) {
                    onClick = new ScaleAction(activity, scale, (byte) 2);
                    composer.remember(onClick);
                }
                String note = suffix;
                Components.textButton((Action) onClick, Sizing.fillWidth, false, null, null, null,
                        ComposeSupport.rememberLambda(-1725262992,
                                (ErrorHandler) (rowScope, rowComposer, rowFlags) -> scaleOptionText(scale, activity, note,
                                        (ButtonScope) rowScope, (UiComposer) rowComposer, (Integer) rowFlags),
                                composer),
                        composer, 805306416, 508);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$7$0$0$0$0(SessionActivity activity, int scale) {
        activity.chooseScale(scale);
        activity.setShowScales(false);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$7$0$0$1(int scale, SessionActivity activity, String note, ButtonScope scope,
            UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
            String mark = scale == activity.getScale() ? "\u2713 " : "";
            Labels.text(new StringBuilder(mark).append(scale).append("%").append(note).toString(), Sizing.fillWidth, 0L,
                    0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$8$0(SessionActivity activity) {
        activity.setConfirmExit(false);
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$9(SessionActivity activity, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            boolean changedActivity = composer.changedInstance(activity);
            Object onClick = composer.remembered();
            if (changedActivity || onClick == UiComposerImpl.EMPTY) {
                onClick = new ActivityAction(activity, (byte) 22);
                composer.remember(onClick);
            }
            Components.textButton((Action) onClick, null, false, null, null, null, Checks.exitConfirmLabel, composer,
                    805306368, 510);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$lambda$9$0$0(SessionActivity activity) {
        activity.setConfirmExit(false);
        activity.disconnect();
        return Unit.INSTANCE;
    }

    private static final BinaryFunction Overlay$row(String text, Action onClick) {
        RowContent content = new RowContent(onClick, text, (byte) 18);
        return new ComposableBlock(-1968236902, true, content);
    }

    private static final Unit Overlay$row$lambda$1(Action onClick, String text, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            Components.textButton(onClick, Sizing.fillWidth, false, null, null, null,
                    ComposeSupport.rememberLambda(913556157, new TextContent(text, (byte) 3), composer), composer,
                    805306416, 508);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit Overlay$row$lambda$1$0(String text, ButtonScope scope, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 0x11) != 16)) {
            Labels.text(text, Sizing.fillWidth, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262140);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private final void TextToWindows(UiComposer uiComposer, int changed) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        composer.beginRestartGroup(757338497);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldRun(dirty & 1, (dirty & 3) != 2)) {
            Object textState = composer.remembered();
            Sentinel empty = UiComposerImpl.EMPTY;
            if (textState == empty) {
                textState = Ranges.stateOf("");
                composer.remember(textState);
            }
            StateHolder text = (StateHolder) textState;
            boolean changedThis = composer.changedInstance(this);
            Object onDismiss = composer.remembered();
            if (changedThis || onDismiss == empty) {
                onDismiss = new ActivityAction(this, (byte) 4);
                composer.remember(onDismiss);
            }
            Components.alertDialog((Action) onDismiss,
                    ComposeSupport.rememberLambda(-1018617287, new TextStateContent(this, text, (byte) 0), composer), null,
                    ComposeSupport.rememberLambda(370676727, new ActivityContent(this, (byte) 1), composer), Checks.textTitle,
                    ComposeSupport.rememberLambda(-1840349548, new TextStateContent(this, text, (byte) 1), composer), null,
                    0L, 0L, 0L, 0L, null, composer, 1772592, 16276);
        } else {
            composer.skip();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.onRestart = new RecomposeCallback(this, changed, (byte) 0);
        }
    }

    private static final String TextToWindows$lambda$1(StateHolder text) {
        return (String) text.getValue();
    }

    private static final void TextToWindows$lambda$2(StateHolder text, String value) {
        text.setValue(value);
    }

    private static final Unit TextToWindows$lambda$3$0(SessionActivity activity) {
        activity.setShowTextToWindows(false);
        return Unit.INSTANCE;
    }

    private static final Unit TextToWindows$lambda$4(SessionActivity activity, StateHolder text, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            boolean changedActivity = composer.changedInstance(activity);
            Object onClick = composer.remembered();
            if (changedActivity || onClick == UiComposerImpl.EMPTY) {
                onClick = new TextStateAction(activity, text, (byte) 0);
                composer.remember(onClick);
            }
            Components.textButton((Action) onClick, null, TextToWindows$lambda$1(text).length() > 0, null, null, null,
                    Checks.textSendLabel, composer, 805306368, 506);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit TextToWindows$lambda$4$0$0(SessionActivity activity, StateHolder text) {
        activity.setShowTextToWindows(false);
        activity.desktop.typeText(TextToWindows$lambda$1(text));
        return Unit.INSTANCE;
    }

    private static final Unit TextToWindows$lambda$5(SessionActivity activity, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            boolean changedActivity = composer.changedInstance(activity);
            Object onClick = composer.remembered();
            if (changedActivity || onClick == UiComposerImpl.EMPTY) {
                onClick = new ActivityAction(activity, (byte) 24);
                composer.remember(onClick);
            }
            Components.textButton((Action) onClick, null, false, null, null, null, Checks.textCancelLabel, composer,
                    805306368, 510);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit TextToWindows$lambda$5$0$0(SessionActivity activity) {
        activity.setShowTextToWindows(false);
        return Unit.INSTANCE;
    }

    private static final Unit TextToWindows$lambda$6(SessionActivity activity, StateHolder text, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            LayoutMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedArrangement(12.0F, new Errors((byte) 0)),
                    UiConstants.startColumn, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKey);
            LocalsMap locals = composer.currentLocals();
            UiModifier modifier = Components.materialize(composer, EmptyModifier.INSTANCE);
            composer.beginNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.reuseNode();
            }
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composer, UiConstants.setLocals, locals);
            NodeUpdater.set(composer, UiConstants.setKeyHash, keyHash);
            NodeUpdater.updateKey(composer);
            NodeUpdater.set(composer, UiConstants.setModifier, modifier);
            Labels.text("\u0412\u0441\u0442\u0430\u0432\u044c\u0442\u0435 \u0438\u043b\u0438 \u043d\u0430\u0431\u0435\u0440\u0438\u0442\u0435 \u0442\u0435\u043a\u0441\u0442 \u2014 \u043e\u043d \u0431\u0443\u0434\u0435\u0442 \u043d\u0430\u043f\u0435\u0447\u0430\u0442\u0430\u043d \u0442\u0430\u043c, \u0433\u0434\u0435 \u043a\u0443\u0440\u0441\u043e\u0440 \u0432 Windows.",
                    null, Checks.color(4287931320L), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 390, 0,
                    262138);
            String current = TextToWindows$lambda$1(text);
            Object onChange = composer.remembered();
            Sentinel empty = UiComposerImpl.EMPTY;
            if (onChange == empty) {
                onChange = new StateSetter(text, (byte) 10);
                composer.remember(onChange);
            }
            Function1 onChangeBlock = (Function1) onChange;
            FillModifier fillWidth = Sizing.fillWidth;
            Widgets.textField(current, onChangeBlock, Sizing.heightIn(fillWidth, 90.0F, Float.NaN), false, null, null, null,
                    null, null, false, 0, 0, null, null, composer, 432, 0, 8388600);
            boolean changedActivity = composer.changedInstance(activity);
            Object onPaste = composer.remembered();
            if (changedActivity || onPaste == empty) {
                onPaste = new TextStateAction(activity, text, (byte) 1);
                composer.remember(onPaste);
            }
            Components.button((Action) onPaste, fillWidth, true, null, null, null, Checks.pasteLabel, composer, 805306416);
            composer.end(true);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit TextToWindows$lambda$6$0$0$0(StateHolder text, String value) {
        TextToWindows$lambda$2(text, value);
        return Unit.INSTANCE;
    }

    private static final Unit TextToWindows$lambda$6$0$1$0(SessionActivity activity, StateHolder text) {
        ClipData primaryClip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
        if (primaryClip != null) {
            if (primaryClip.getItemCount() <= 0) {
                primaryClip = null;
            }
            if (primaryClip != null) {
                ClipData.Item item = primaryClip.getItemAt(0);
                if (item != null) {
                    CharSequence sequence = item.coerceToText(activity);
                    if (sequence != null) {
                        TextToWindows$lambda$2(text, TextToWindows$lambda$1(text) + sequence);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit TextToWindows$lambda$7(SessionActivity activity, int changed, UiComposer composer, int unused) {
        activity.TextToWindows(composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }

    private static final void disconnect$lambda$0(SessionActivity activity) {
        if (!activity.isFinishing()) {
            activity.end(null);
        }
    }

    private static final Unit onCreate$lambda$1$0(SessionActivity activity) {
        activity.toggleKeyboard();
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$1$1(SessionActivity activity) {
        activity.setLatched(EmptyKeys.EMPTY);
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$2$0$0(SessionActivity activity, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            ComposeSupport.provide(Themes.CONTENT_COLOR.provides(new ColorValue(ColorValue.WHITE)),
                    ComposeSupport.rememberLambda(-1214529148, new ActivityContent(activity, (byte) 2), composer), composer, 56);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final Unit onCreate$lambda$2$0$0$0(SessionActivity activity, UiComposer uiComposer, int flags) {
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            activity.Overlay(composer, 0);
        } else {
            composer.skip();
        }
        return Unit.INSTANCE;
    }

    private static final void onEvent$lambda$0$0(SessionActivity activity) {
        activity.applySize();
    }

    private static final void onRelease$lambda$0(SessionActivity activity) {
        Results.endMessage = activity.endMessage;
        activity.desktop.setHandle(0L);
        long handle = activity.handle;
        if (handle != 0L) {
            Native.INSTANCE.free(handle);
            activity.handle = 0L;
        }
        activity.finish();
    }

    private static final void resizeRunnable$lambda$0(SessionActivity activity) {
        activity.applySize();
    }

    public static Unit dismissHelp(SessionActivity activity) {
        return Overlay$lambda$12$0(activity);
    }

    public static void releaseSession(SessionActivity activity) {
        onRelease$lambda$0(activity);
    }

    public static Unit sendCtrlAltDel(SessionActivity activity) {
        return Overlay$lambda$0$1$1$0(activity);
    }

    public static Unit exitDismissButton(SessionActivity activity, UiComposer composer, int flags) {
        return Overlay$lambda$10(activity, composer, flags);
    }

    public static Unit recomposeTextToWindows(SessionActivity activity, int changed, UiComposer composer, int flags) {
        return TextToWindows$lambda$7(activity, changed, composer, flags);
    }

    public static Unit helpCloseButton(SessionActivity activity, UiComposer composer, int flags) {
        return Overlay$lambda$13(activity, composer, flags);
    }

    public static Unit textConfirmButton(SessionActivity activity, StateHolder text, UiComposer composer, int flags) {
        return TextToWindows$lambda$4(activity, text, composer, flags);
    }

    public static Unit helpText(SessionActivity activity, UiComposer composer, int flags) {
        return Overlay$lambda$14(activity, composer, flags);
    }

    public static Unit recomposeOverlay(SessionActivity activity, int changed, UiComposer composer, int flags) {
        return Overlay$lambda$15(activity, changed, composer, flags);
    }

    public static Unit openHelp(SessionActivity activity) {
        return Overlay$lambda$0$9$0(activity);
    }

    public static Unit textDismissButton(SessionActivity activity, UiComposer composer, int flags) {
        return TextToWindows$lambda$5(activity, composer, flags);
    }

    public static Unit openSettings(SessionActivity activity) {
        return Overlay$lambda$0$8$0(activity);
    }

    public static Unit closeScales(SessionActivity activity) {
        return Overlay$lambda$6$0$0(activity);
    }

    public static Unit cancelTextToWindows(SessionActivity activity) {
        return TextToWindows$lambda$5$0$0(activity);
    }

    public static Unit saveMenuPosition(SessionActivity activity, PackedOffset offset) {
        return Overlay$lambda$0$10$0(activity, offset);
    }

    public static WindowInsetsWrapper applyInsets(SessionActivity activity, View view, WindowInsetsWrapper insets) {
        return onApplyInsets(activity, view, insets);
    }

    public static Unit sendTextToWindows(SessionActivity activity, StateHolder text) {
        return TextToWindows$lambda$4$0$0(activity, text);
    }

    public static Unit menuToggleKeyboard(SessionActivity activity) {
        return Overlay$lambda$0$4$0(activity);
    }

    public static Unit textDialogContent(SessionActivity activity, StateHolder text, UiComposer composer, int flags) {
        return TextToWindows$lambda$6(activity, text, composer, flags);
    }

    public static Unit openScales(SessionActivity activity) {
        return Overlay$lambda$4$0$3$0(activity);
    }

    public static Unit scalesContent(SessionActivity activity, UiComposer composer, int flags) {
        return Overlay$lambda$7(activity, composer, flags);
    }

    public static Unit keysToggleKeyboard(SessionActivity activity) {
        return Overlay$lambda$0$1$2$0(activity);
    }

    public static Unit rowText(String text, ButtonScope scope, UiComposer composer, int flags) {
        return Overlay$row$lambda$1$0(text, scope, composer, flags);
    }

    public static void disconnectTimeout(SessionActivity activity) {
        disconnect$lambda$0(activity);
    }

    public static Unit scalesCloseButton(SessionActivity activity, UiComposer composer, int flags) {
        return Overlay$lambda$6(activity, composer, flags);
    }

    public static Unit exitTitle(SessionActivity activity, UiComposer composer, int flags) {
        return Overlay$lambda$11(activity, composer, flags);
    }

    public static Unit scaleOptionText(int scale, SessionActivity activity, String note, ButtonScope scope, UiComposer composer, int flags) {
        return Overlay$lambda$7$0$0$1(scale, activity, note, scope, composer, flags);
    }

    public static Unit themedContent(SessionActivity activity, UiComposer composer, int flags) {
        return makeContent(activity, composer, flags);
    }

    public static void resizeNow(SessionActivity activity) {
        resizeRunnable$lambda$0(activity);
    }

    public static Unit closeHelp(SessionActivity activity) {
        return Overlay$lambda$13$0$0(activity);
    }

    public static Unit cancelExit(SessionActivity activity) {
        return Overlay$lambda$10$0$0(activity);
    }

    public static Unit desktopToggleKeyboard(SessionActivity activity) {
        return onCreate$lambda$1$0(activity);
    }

    public static Unit dismissExit(SessionActivity activity) {
        return Overlay$lambda$8$0(activity);
    }

    public static Unit settingsCloseButton(SessionActivity activity, UiComposer composer, int flags) {
        return Overlay$lambda$3(activity, composer, flags);
    }

    public static void applySizeNow(SessionActivity activity) {
        onEvent$lambda$0$0(activity);
    }

    public static Unit dismissSettings(SessionActivity activity) {
        return Overlay$lambda$2$0(activity);
    }

    public static Unit openTextToWindows(SessionActivity activity) {
        return Overlay$lambda$0$5$0(activity);
    }

    public static Unit confirmDisconnect(SessionActivity activity) {
        return Overlay$lambda$9$0$0(activity);
    }

    public static Unit askExit(SessionActivity activity) {
        return Overlay$lambda$0$3$0(activity);
    }

    public static Unit settingsContent(SessionActivity activity, UiComposer composer, int flags) {
        return Overlay$lambda$4(activity, composer, flags);
    }

    public static Unit selectTouchpadMode(SessionActivity activity) {
        return Overlay$lambda$4$0$1$0(activity);
    }

    public static Unit closeSettings(SessionActivity activity) {
        return Overlay$lambda$3$0$0(activity);
    }

    public static Unit pasteClipboard(SessionActivity activity, StateHolder text) {
        return TextToWindows$lambda$6$0$1$0(activity, text);
    }

    public static Unit rowButton(Action onClick, String text, UiComposer composer, int flags) {
        return Overlay$row$lambda$1(onClick, text, composer, flags);
    }

    public static Unit menuToggleTouchpad(SessionActivity activity) {
        return Overlay$lambda$0$7$0(activity);
    }

    public static Unit updateText(StateHolder text, String value) {
        return TextToWindows$lambda$6$0$0$0(text, value);
    }

    public static Unit selectTouchMode(SessionActivity activity) {
        return Overlay$lambda$4$0$0$0(activity);
    }

    public static Unit selectScale(SessionActivity activity, int scale) {
        return Overlay$lambda$7$0$0$0$0(activity, scale);
    }

    public static Unit cancelConnecting(SessionActivity activity) {
        return Overlay$lambda$0$0$0$0$0(activity);
    }

    public static Unit dismissScales(SessionActivity activity) {
        return Overlay$lambda$5$0(activity);
    }

    public static Unit clearLatched(SessionActivity activity) {
        return onCreate$lambda$1$1(activity);
    }

    public static Unit exitConfirmButton(SessionActivity activity, UiComposer composer, int flags) {
        return Overlay$lambda$9(activity, composer, flags);
    }

    public static Unit connectingContent(SessionActivity activity, UiComposer composer, int flags) {
        return Overlay$lambda$0$0(activity, composer, flags);
    }

    public static Unit overlayContent(SessionActivity activity, UiComposer composer, int flags) {
        return onCreate$lambda$2$0$0$0(activity, composer, flags);
    }

    public static Unit providedContent(SessionActivity activity, UiComposer composer, int flags) {
        return onCreate$lambda$2$0$0(activity, composer, flags);
    }

    public static Unit pressNavKey(SessionActivity activity, NavKey navKey) {
        return Overlay$lambda$0$1$0$0(activity, navKey);
    }

    public static Unit dismissTextToWindows(SessionActivity activity) {
        return TextToWindows$lambda$3$0(activity);
    }

    public static void handleEvent(int type, SessionActivity activity, String message) {
        handleEventAction(type, activity, message);
    }

    public static Unit toggleServiceKeys(SessionActivity activity) {
        return Overlay$lambda$0$6$0(activity);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
