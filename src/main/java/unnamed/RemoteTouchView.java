/*
 * Draws the remote screen bitmap fitted and centred in the view, then zoomed and panned. It also
 * turns touch, key and input-method events into Native calls, which go out only while handle is
 * non-zero. onTouchEvent keeps per-gesture state that is reset on ACTION_DOWN; maxPointerCount
 * decides between one-finger handling (click, loupe, drag, relative cursor, pan) and two-finger
 * handling (pinch or scroll). toBitmapCoords and toScreenCoords are inverse maps built on
 * computeFitTransform. Changes to zoom or offsets go through clampZoom. The cursor is stored in
 * bitmap pixels and drawn only in touchpad mode.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Magnifier;

import androidx.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Pair;
import kotlin.Triple;

import ru.raldara.vdi.SessionActivity;
import ru.raldara.vdi.core.Native;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

// 远程桌面触摸视图，把触摸手势转换为远端的鼠标和键盘事件
// 主要功能：
// 1. 触摸手势处理（单指移动、长按、双指缩放平移、双指轻触右键、三指轻触切换键盘）
// 2. 放大镜（Loupe）辅助精确定位
// 3. 触控板模式，相对移动光标，放大时视口自动跟随光标
// 4. 拖拽锁定：上次轻触抬起后350毫秒内再次按下并拖动
// 5. 图像渲染（位图 + 光标），支持缩放和平移
// 6. 键盘输入（通过InputConnection提供文本输入支持）
// 7. 物理键盘事件处理，支持锁定修饰键的粘滞输入
public final class RemoteTouchView extends View
{
	// 远程会话句柄，为0时不发送任何事件
	public volatile long handle = 0L;

	// 缩放比例，范围为1.0-6.0
	public float zoom = 1.0f;

	// X轴偏移量（位图宽度的比例），表示当前显示区域左上角在位图中的X位置比例
	public float offsetXFraction = 0f;

	// Y轴偏移量（位图高度的比例）
	public float offsetYFraction = 0f;

	// 触控板模式开关：true为触控板模式（相对移动），false为绝对触摸模式
	public boolean touchpadMode = false;

	// 触控板模式敏感度倍数
	public float sensitivity = 1.5f;

	// 光标X坐标（位图像素坐标）
	public float cursorX = 100f;

	// 光标Y坐标（位图像素坐标）
	public float cursorY = 100f;

	// 首次手指按下的X坐标（屏幕像素）
	public float downX = 0f;

	// 首次手指按下的Y坐标（屏幕像素）
	public float downY = 0f;

	// 最后一次触摸事件的X坐标
	public float lastX = 0f;

	// 最后一次触摸事件的Y坐标
	public float lastY = 0f;

	// 是否已移动超过滑动阈值
	public boolean movedBeyondSlop = false;

	// 放大镜是否激活
	public boolean loupeActive = false;

	// 触摸滑动阈值（12dp，像素）
	public final float touchSlop = getResources().getDisplayMetrics().density * 12f;

	// 管理物理按键的粘滞修饰键集合（如CTRL、ALT、SHIFT）
	public Set<Key> latchedKeys = new LinkedHashSet<>();

	/**
	 * 设置物理键盘事件使用的粘滞修饰键集合
	 * 
	 * @param keys 粘滞修饰键集合（本方法传递了引用，所以调用方可以直接修改该集合）
	 */
	public final void setLatched(Set<Key> keys)
	{
		// The set is stored by reference, and releaseLatchedKeys later clears that same object in
		// place.
		this.latchedKeys = keys;
	}

	/**
	 * 获取当前物理按键的粘滞修饰键集合
	 * 
	 * @return 粘滞修饰键集合
	 */
	public final Set<Key> getLatched()
	{
		return this.latchedKeys;
	}

	// 切换屏幕键盘的回调
	public Function0 onKeyboardToggle = null;

	/**
	 * 设置切换键盘回调
	 * 当检测到三指轻触时调用此回调
	 */
	public final void setOnKeyboardToggle(Function0 cb)
	{
		this.onKeyboardToggle = cb;
	}

	/**
	 * 获取切换键盘回调
	 */
	public final Function0 getOnKeyboardToggle()
	{
		return this.onKeyboardToggle;
	}

	// 粘滞键释放回调
	public Function0 onLatchedReleased = null;

	/** 设置粘滞键全部释放后的回调 */
	public final void setOnLatchedReleased(Function0 cb)
	{
		this.onLatchedReleased = cb;
	}

	/** 获取粘滞键全部释放后的回调 */
	public final Function0 getOnLatchedReleased()
	{
		return this.onLatchedReleased;
	}

	// 放大镜在首次使用时才创建
	public final LazyValue loupe = new LazyValue(new IndexedFunction(this, (byte) 12));

	/** 创建放大镜；Magnifier.Builder 需要 Android 10 及以上，否则返回 null */
	public static final Magnifier createLoupe(RemoteTouchView view)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
		{
			// The corner radius is half of the 120dp side, so the loupe is drawn as a circle.
			return new Magnifier.Builder(view)
				.setSize((int) (view.getResources().getDisplayMetrics().density * 120f),
					(int) (120f * view.getResources().getDisplayMetrics().density))
				.setInitialZoom(2.5f)
				.setCornerRadius(60f * view.getResources().getDisplayMetrics().density)
				.build();
		}
		return null;
	}

	private Magnifier getLoupe() {
		// The value is null below Android Q, so every caller checks for null before use.
		return (Magnifier) this.loupe.getValue();
	}

	// 最近一次ACTION_DOWN的时间戳（毫秒），用于检测多指轻触
	public long lastDownTime = 0L;
	// 多指轻触是否已处理过，防止同一手势重复触发
	public boolean tapHandled = false;
	// 单指长按时执行的延迟任务
	public final IndexedRunnable longPressRunnable = new IndexedRunnable(this, (byte) 7);
	// 滚动累积器
	public float scrollXAccum = 0;
	public float scrollYAccum = 0;

	// 双指缩放相关状态
	// 本次手势中同时触碰的最大手指数（2=双指、3=三指）
	public int maxPointerCount = 0;
	// 开始缩放时两指之间的初始距离（像素）
	public float initialPinchDistance = 0f;
	// 开始缩放时的初始缩放比例
	public float initialPinchZoom = 1f;
	// 开始缩放时两指中点的位图坐标
	public Pair<Float, Float> initialPinchCenter = new Pair<>(0f, 0f);
	// 本次双指手势是否已经进入过缩放模式
	public boolean zooming = false;
	// 本次双指手势是否已经进入过平移模式
	public boolean panning = false;
	// 上一次双指中点的屏幕坐标，用于平移计算
	public float lastPanX = 0f;
	public float lastPanY = 0f;

	// 左键是否因拖拽而保持按下
	public boolean dragLatched = false;
	// 触控板模式下最后一次左键单击的松开时间戳（毫秒），用于判定慢速双击拖动
	public long lastTapUpTime = 0L;

	// 最近一次按下的Y坐标（非触控板模式下的焦点位置）
	public float focusY = 0f;

	// 位图画笔，用于绘制位图图像（双线性插值）
	public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	// 位图渲染用的源矩形（Rect可缓存避免分配）
	public final Rect srcRect = new Rect();
	// 位图渲染用的目标矩形（RectF可缓存避免分配）
	public final RectF dstRect = new RectF();

	// 当前远端画面位图
	public volatile Bitmap bitmap = null;

	// 当前光标模式：1=不绘制光标，2=使用光标位图，其他=箭头
	public int cursorMode = 0;

	// 光标位图
	public Bitmap overlayBitmap = null;

	// 光标热点在光标位图中的偏移量
	public Pair<Float, Float> cursorOffset = new Pair<>(0f, 0f);

	// --- 光标绘制资源 ---
	// 箭头光标路径
	public final Path cursorPath = new Path();

	// 光标填充画笔 - 白色填充
	public final Paint cursorFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	// 光标描边画笔 - 黑色描边
	public final Paint cursorStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RemoteTouchView(SessionActivity activity)
	{
		super(activity);
		// 箭头光标轮廓
		cursorPath.moveTo(0f, 0f);
		cursorPath.lineTo(0f, 17f);
		cursorPath.lineTo(4.5f, 13f);
		cursorPath.lineTo(7.5f, 20f);
		cursorPath.lineTo(10f, 19f);
		cursorPath.lineTo(7f, 12f);
		cursorPath.lineTo(12.5f, 12f);
		cursorPath.close();
		cursorFillPaint.setColor(Color.WHITE);
		cursorFillPaint.setStyle(Paint.Style.FILL);
		cursorStrokePaint.setColor(Color.BLACK);
		cursorStrokePaint.setStyle(Paint.Style.STROKE);
		cursorStrokePaint.setStrokeWidth(1.2f);
		setFocusable(true);
		setFocusableInTouchMode(true);
		setBackgroundColor(Color.BLACK);
	}

	// ============================================================================
	// 辅助函数
	// ============================================================================

	/**
	 * 发送一次按键的按下和松开，然后释放所有粘滞修饰键。
	 */
	public final void tapKey(Key key)
	{
		// Latched modifiers are released only after both the down and the up are sent, so they
		// apply to this one key.
		sendKey(key, true);
		sendKey(key, false);
		releaseLatchedKeys();
	}

	/**
	 * 通过scanCode发送一个键盘事件到远程主机
	 */
	public final void sendKey(Key key, boolean pressed)
	{
		if (handle != 0L)
		{
            Native.INSTANCE.scancode(handle, key.code,
                key.extended, pressed);
		}
	}

	/** 释放所有粘滞修饰键的按下并清除集合 */
	public final void releaseLatchedKeys()
	{
		if (!latchedKeys.isEmpty())
		{
			// An empty set sends nothing and does not run the callback; otherwise each key gets a
			// release, the set is cleared in place and then the callback runs.
			for (Key k : latchedKeys)
			{
				sendKey(k, false);
			}
			latchedKeys.clear();
			if (onLatchedReleased != null)
				onLatchedReleased.invoke();
		}
	}

	/**
	 * 将文本按Unicode代码点逐个发送到远端。
	 */
	public final void typeText(@NonNull CharSequence text)
	{
		if (handle == 0L)
			return;

		// codePoints joins a surrogate pair into one value, so a character outside the basic plane
		// goes out as a single unicode call.
		text.codePoints()
			.forEach(cp -> {
				Native.INSTANCE.unicode(handle, cp);
			});
	}

	/**
	 * 计算位图完整显示在视图中时的缩放比例和居中偏移：(fitScale, fitLeft, fitTop)
	 */
	public final Triple<Float, Float, Float> computeFitTransform(@NonNull Bitmap bmp)
	{
		float viewW = (float) getWidth();
		float viewH = (float) getHeight();
		float srcW = (float) bmp.getWidth();
		float srcH = (float) bmp.getHeight();

		float wRatio = viewW / srcW;
		float hRatio = viewH / srcH;
		// 缩放保证原图像在视图中总是完全可见（选较小的比例）
		float fitScale = Math.min(wRatio, hRatio);

		// 水平/垂直居中
		float fitLeft = (viewW - srcW * fitScale) / 2f;
		float fitTop = (viewH - srcH * fitScale) / 2f;

		return new Triple<>(fitScale, fitLeft, fitTop);
	}

	// ============================================================================
	// 触摸事件获取工具
	// ============================================================================

	/**
	 * 将屏幕坐标转换为位图坐标（从屏幕上的绝对触点）
	 * 适用于：手指直接触碰屏幕位置
	 * 例如，当放大镜激活时，屏幕点 → 位图像素
	 */
	public final Pair<Float, Float> toBitmapCoords(float screenX, float screenY)
	{
		Bitmap bmp = this.bitmap;
		if (bmp == null)
			return new Pair<>(0f, 0f);

		// 计算初始映射
		@NonNull Triple<Float, Float, Float> result = computeFitTransform(bmp);
		float fitScale = result.getFirst();
		float fitLeft = result.getSecond();
		float fitTop = result.getThird();

		// 计算位图坐标系统下的缩放比例
		float effectiveScale = fitScale * zoom;

		// 应用逆变换：
		// screenPos = fitOrigin + (localBitmapPos - offset * bmpDim) * effectiveScale
		// 所以：localBitmapPos = (screenPos - fitOrigin) / effectiveScale + offset *
		// bmpDim
		float localX = (screenX - fitLeft) / effectiveScale + offsetXFraction * bmp.getWidth();
		float localY = (screenY - fitTop) / effectiveScale + offsetYFraction * bmp.getHeight();

		// 钳制到位图范围内
		localX = RangesKt.coerceIn(localX, 0f, (float) (bmp.getWidth() - 1));
		localY = RangesKt.coerceIn(localY, 0f, (float) (bmp.getHeight() - 1));

		return new Pair<>(localX, localY);
	}

	/**
	 * 将位图坐标转换回屏幕坐标
	 * 使用与toBitmapCoords()相同的缩放变换，但方向相反
	 */
	public final Pair<Float, Float> toScreenCoords(float bitmapX, float bitmapY)
	{
		Bitmap bitmap = this.bitmap;
		if (bitmap == null)
			return new Pair<>(0f, 0f);

		// 计算初始映射
		@NonNull Triple<Float, Float, Float> result = computeFitTransform(bitmap);
		float fitScale = result.getFirst();
		float fitLeft = result.getSecond();
		float fitTop = result.getThird();

		// 计算位图坐标系统下的缩放比例
		float effectiveScale = fitScale * zoom;

		// 应用正向变换：
		// screenPos = fitOrigin + (localBitmapPos - offset * bmpDim) * effectiveScale
		float screenX = fitLeft + (bitmapX - offsetXFraction * bitmap.getWidth()) * effectiveScale;
		float screenY = fitTop + (bitmapY - offsetYFraction * bitmap.getHeight()) * effectiveScale;

		return new Pair<>(screenX, screenY);
	}

	/** 将光标移动到给定的位图坐标并同步到远端 */
	public final void moveCursor(float newX, float newY)
	{
		Bitmap bmp = this.bitmap;
		if (bmp == null)
			return;
		// The cursor is clamped to the bitmap, and the values sent to the remote side are
		// truncated to whole pixels.
		this.cursorX = RangesKt.coerceIn(newX, 0f, bmp.getWidth() - 1f);
		this.cursorY = RangesKt.coerceIn(newY, 0f, bmp.getHeight() - 1f);
		// 发送绝对位置到远端
		if (this.handle != 0L)
			{
				Native.INSTANCE.mouseMove(this.handle, (int)
					this.cursorX, (int)
					this.cursorY);
			}

		// 自动跟踪：光标越界时滚动
		Bitmap followBitmap = this.bitmap;
		// Following happens only in touchpad mode while zoomed in; the 1.001 tolerance treats
		// float zoom values near 1 as unzoomed.
		if (touchpadMode && followBitmap != null && !(zoom <= 1.001f))
		{
			float bmpW = (float) followBitmap.getWidth();
			float bmpH = (float) followBitmap.getHeight();
			float visibleW = bmpW / zoom;
			float visibleH = bmpH / zoom;

			// 当前视口原点，以位图像素为单位
			float viewX = offsetXFraction * bmpW;
			float viewY = offsetYFraction * bmpH;

			// 将光标推回边距内（使用可见宽度的8%作为边距）
			float marginFrac = 0.08f;
			// Example: a 1920-wide bitmap at zoom 2 shows 960 pixels with a 76.8 margin; with
			// viewX 480 and the cursor at 500, 500 < 556.8, so viewX becomes 423.2 and the offset
			// becomes 0.2204.
			if (cursorX < viewX + visibleW * marginFrac)
				viewX = cursorX - visibleW * marginFrac;
			if (cursorX > viewX + visibleW * (1f - marginFrac))
				viewX = cursorX - visibleW * (1f - marginFrac);

			if (cursorY < viewY + visibleH * marginFrac)
				viewY = cursorY - visibleH * marginFrac;
			if (cursorY > viewY + visibleH * (1f - marginFrac))
				viewY = cursorY - visibleH * (1f - marginFrac);

			offsetXFraction = viewX / bmpW;
			offsetYFraction = viewY / bmpH;
			// Clamping after the move stops the viewport from going past the bitmap edge when the
			// cursor is near a border.
			clampZoom();
		}

		invalidate();
	}

	// ============================================================================
	// 触摸处理方法
	// ============================================================================

	public final void sendMouseButton(int button, boolean down)
	{
		if (this.handle != 0L)
		{
            Native.INSTANCE.mouseButton(this.handle, button, down);
		}
	}

	public final void clampZoom()
	{
		// Example: at zoom 2 each offset may range over 0 to 0.5, so 0.7 becomes 0.5; at zoom 1
		// both offsets are forced to 0.
		this.zoom = RangesKt.coerceIn(this.zoom, 1f, 6f);
		// 可见宽度（位图的比例，最大为1.0）
		float visibleXFraction = 1f / this.zoom;
		float visibleYFraction = 1f / this.zoom;
		float maxOffsetX = 1f - visibleXFraction;
		float maxOffsetY = 1f - visibleYFraction;
		this.offsetXFraction = RangesKt.coerceIn(this.offsetXFraction, 0f, maxOffsetX);
		this.offsetYFraction = RangesKt.coerceIn(this.offsetYFraction, 0f, maxOffsetY);
	}

	// ============================================================================
	// Canvas绘制方法
	// ============================================================================

	@Override
	public final void onDraw(@NonNull Canvas canvas)
	{
		Bitmap bitmap = this.bitmap;
		if (bitmap == null)
			return;

		// 计算视图和位图之间的基础缩放（保持纵横比）
		@NonNull Triple<Float, Float, Float> result = computeFitTransform(bitmap);
		float fitScale = result.getFirst();
		float fitLeft = result.getSecond();
		float fitTop = result.getThird();

		// 根据zoom计算可见的源区域（位图像素）
		float srcWInBitmap = bitmap.getWidth() / zoom;
		float srcHInBitmap = bitmap.getHeight() / zoom;

		// Example: a 1920x1080 bitmap at zoom 2 with offsets 0.25 and 0.25 gives a source
		// rectangle of 480,270 to 1440,810. It is stretched over the full fitted destination.
		float srcLeft = offsetXFraction * bitmap.getWidth();
		float srcTop = offsetYFraction * bitmap.getHeight();

		// 渲染源矩形（位图中当前可见的部分）
		srcRect.set((int) srcLeft, (int) srcTop, (int) (srcLeft + srcWInBitmap), (int) (srcTop + srcHInBitmap));

		// 渲染目标矩形（居中适配后的整个显示区域）
		dstRect.set(fitLeft, fitTop, fitLeft + (bitmap.getWidth() * fitScale), fitTop + (bitmap.getHeight() * fitScale));

		// 将位图绘制到canvas
		canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);

		// 触控板模式：除光标模式1外绘制光标
		if (touchpadMode && cursorMode != 1)
		{
			// 光标热点的屏幕位置
			Pair<Float, Float> hotspotScreen = toScreenCoords(cursorX, cursorY);
			// drawX and drawY give the screen position of the cursor's hotspot, not the top-left
			// of the cursor image.
			float drawX = hotspotScreen.getFirst();
			float drawY = hotspotScreen.getSecond();

			// 计算从位图像素到屏幕像素的有效缩放比例
			float effectiveScale = fitScale * zoom;

			// 光标模式2且有光标位图时绘制该位图
			Bitmap localOverlay = overlayBitmap;
			if (cursorMode == 2 && localOverlay != null)
			{
				// 使用缩放和偏移量转换画布，使光标热点在其变换后落到预期的屏幕位置
				// 经过变换后，热点占据 (drawX, drawY)
				canvas.save();

				float offsetX = cursorOffset.getFirst();
				float offsetY = cursorOffset.getSecond();
				float transformedOffsetX = effectiveScale * offsetX;
				float transformedOffsetY = effectiveScale * offsetY;
				// Example: hotspot offset (4, 2) at effectiveScale 2 puts the image's top-left at
				// (drawX - 8, drawY - 4), so the scaled hotspot lands on the cursor position.
				canvas.translate(drawX - transformedOffsetX, drawY - transformedOffsetY);
				canvas.scale(effectiveScale, effectiveScale);
				canvas.drawBitmap(localOverlay, 0, 0, null);
				canvas.restore();
			} else
			{
				// 箭头光标：按有效缩放绘制，最小缩放为1.5
				canvas.save();
				canvas.translate(drawX, drawY);

				// The arrow path is about 12.5 by 20 units, so it is scaled with the image but
				// never drawn below 1.5 times that size.
				canvas.scale(Math.max(effectiveScale, 1.5f), Math.max(effectiveScale, 1.5f));
				canvas.drawPath(cursorPath, cursorFillPaint);
				canvas.drawPath(cursorPath, cursorStrokePaint);
				canvas.restore();
			}
		}
	}

	@Override
	public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Back is passed to the view's default handling so the platform can still act on it.
			return super.onKeyDown(keyCode, event);
		}
		// Mapped keys are sent as scan-code presses. Other keys with a character are typed as
		// Unicode, and the key counts as handled even if no session handle is set.
		Key k = KeyTable.byKeyCode.get(keyCode);
		if (k != null)
		{
			sendKey(k, true);
			return true;
		}
		int cp = event.getUnicodeChar();
		if (cp != 0 && handle != 0L)
		{
			Native.INSTANCE.unicode(handle, cp);
		}
		return cp != 0 || super.onKeyDown(keyCode, event);
	}

	@Override
	public final boolean onKeyUp(int keyCode, @NonNull KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			return super.onKeyUp(keyCode, event);
		}
		Key k = KeyTable.byKeyCode.get(keyCode);
		if (k != null)
		{
			sendKey(k, false);
			// Releasing a modifier leaves the latched set alone; releasing any other mapped key
			// also releases the latched modifiers, so they apply to one key only.
			if (!k.equals(KeyTable.shift) && !k.equals(KeyTable.alt)
				&& !k.equals(KeyTable.ctrl) && !k.equals(KeyTable.meta))
				releaseLatchedKeys();
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	public static float pinchDistance(@NonNull MotionEvent e)
	{
		// Only pointers 0 and 1 are measured; with fewer than two pointers the distance is 0,
		// which the zoom check treats as no baseline.
		if (e.getPointerCount() < 2)
			return 0f;
		float dx = e.getX(0) - e.getX(1);
		float dy = e.getY(0) - e.getY(1);
		return (float) Math.hypot(dx, dy);
	}

	public static @NonNull Pair<Float, Float> midpoint(@NonNull MotionEvent
													   e)
	{
		// Averages at most two pointers; with one pointer it returns that pointer's position.
		int count = Math.min(e.getPointerCount(), 2);
		float sx = 0, sy = 0;
		for (int i = 0; i < count; i++)
		{
			sx += e.getX(i);
			sy += e.getY(i);
		}
		return new Pair<>(sx / count, sy / count);
	}

	@Override
	public final boolean onTouchEvent(@NonNull MotionEvent event)
	{
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				// All per-gesture flags start again here; dragLatched is not reset, because it is
				// released on ACTION_UP or ACTION_CANCEL.
				focusY = event.getY();
				lastDownTime = android.os.SystemClock.uptimeMillis();
				downX = event.getX();
				downY = event.getY();
				lastX = event.getX();
				lastY = event.getY();
				movedBeyondSlop = false;
				maxPointerCount = 1;
				loupeActive = false;
				tapHandled = false;
				zooming = false;
				panning = false;
				scrollXAccum = 0;
				scrollYAccum = 0;
				// 450毫秒后触发长按
				postDelayed(longPressRunnable, 450);
				return true;

			case MotionEvent.ACTION_POINTER_DOWN:
				// A second finger cancels the pending long press; the pinch baseline is taken only
				// at exactly two pointers, so a third finger does not reset it.
				removeCallbacks(longPressRunnable);
				maxPointerCount = Math.max(maxPointerCount, event.getPointerCount());
				if (event.getPointerCount() == 2)
				{
					initialPinchDistance = pinchDistance(event);
					initialPinchZoom = zoom;
					@NonNull Pair<Float, Float> mid = midpoint(event);
					float mx = mid.getFirst();
					float my = mid.getSecond();
					lastPanX = mx;
					lastPanY = my;
					// 记录捏合开始时两指中点下的位图坐标，缩放时保持该点位于中点下
					initialPinchCenter = toBitmapCoords(mx, my);
				}
				return true;

			case MotionEvent.ACTION_POINTER_UP:
				// The time is measured from the first finger down to the first extra finger
				// lifting. tapHandled stops a later finger lift from firing again.
				if (!tapHandled && (android.os.SystemClock.uptimeMillis() - lastDownTime) < 350 && !panning && !zooming && !movedBeyondSlop)
				{
					if (maxPointerCount == 2)
					{
						tapHandled = true;
						// 将光标移动到首次按下位置（触控板模式下为当前光标），然后点击右键
						@NonNull Pair<Float, Float> pt = touchpadMode ? new Pair<>(this.cursorX, this.cursorY) : toBitmapCoords(downX, downY);
						moveCursor(pt.getFirst(), pt.getSecond());
						// 发送右键
						sendMouseButton(1, true);
						sendMouseButton(1, false);
						return true;
					} else if (maxPointerCount == 3)
					{
						tapHandled = true;
						if (onKeyboardToggle != null)
						{
							onKeyboardToggle.invoke();
						}
						return true;
					}
				}
				// No tap was recognised, so the event is still reported as consumed by the final
				// return.
				break;

			case MotionEvent.ACTION_MOVE:
				// Moves are handled as pinch or scroll only when the gesture peaked at exactly two
				// fingers; three-finger gestures ignore movement.
				if (event.getPointerCount() >= 2 && maxPointerCount == 2)
				{
					float dist = pinchDistance(event);
					Pair<Float, Float> midpt = midpoint(event);
					float mx = midpt.getFirst();
					float my = midpt.getSecond();

					// 如果手指距离变化超过滑动阈值，则进入捏合模式
					if (!zooming && initialPinchDistance > 0 && Math.abs(dist - initialPinchDistance) > touchSlop * 2.5f)
					{
						zooming = true;
					}

					if (zooming)
					{
						Bitmap bmp = this.bitmap;
						if (bmp != null)
						{
							// Zoom scales with finger distance, e.g. initial zoom 1, start
							// distance 200 and current 400 give zoom 2; the result is capped at 6.
							zoom = RangesKt.coerceIn(initialPinchZoom * dist / initialPinchDistance, 1f, 6f);
							// 调整偏移使捏合开始时的位图点仍然位于当前两指中点下
							@NonNull Triple<Float, Float, Float> result = computeFitTransform(bmp);
							float fitScale = result.getFirst();
							float fitLeft = result.getSecond();
							float fitTop = result.getThird();
							float effectiveScale = fitScale * zoom;
							// 由锁定点和当前中点反推视口原点，再换算为偏移比例
							float desiredOffX = initialPinchCenter.getFirst() - (mx - fitLeft) / effectiveScale;
							float desiredOffY = initialPinchCenter.getSecond() - (my - fitTop) / effectiveScale;
							offsetXFraction = desiredOffX / bmp.getWidth();
							offsetYFraction = desiredOffY / bmp.getHeight();
							clampZoom();
							invalidate();
							return true;
						}
					} else
					{
						// 仅在平移大于滑动阈值的情况下进入平移模式
						if (!panning && (float) Math.hypot(mx - lastPanX, my - lastPanY) > touchSlop)
						{
							panning = true;
						}
						if (panning)
						{
							// In absolute mode the remote pointer is moved under the midpoint
							// first, so the wheel events below go to that spot.
							if (!touchpadMode)
							{
								// 将光标移动到中点，然后滚动
								Pair<Float, Float> mbpt = toBitmapCoords(mx, my);
								if (this.handle != 0L)
								{
									Native.INSTANCE.mouseMove(this.handle, (int) mbpt.getFirst().floatValue(), (int) mbpt.getSecond().floatValue());
								}
							}
							float ddx = mx - lastPanX;
							float ddy = my - lastPanY;
							// Two-finger movement always becomes wheel steps here, not viewport
							// panning.
							scrollBy(ddx, ddy);
							lastPanX = mx;
							lastPanY = my;
							return true;
						}
					}
				} else if (event.getPointerCount() == 1 && maxPointerCount == 1)
				{
					// lastX only changes once movement is accepted, so the first delta after the
					// slop covers the whole distance from the down point.
					float deltaX = event.getX() - lastX;
					float deltaY = event.getY() - lastY;

					// 离开按下位置超过滑动阈值后才视为移动
					if (!movedBeyondSlop && (float) Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)
					{
						movedBeyondSlop = true;
						if (!loupeActive)
						{
							removeCallbacks(longPressRunnable);
							// 慢速双击拖动：如果在上一次抬起后350毫秒内发生了
							// 第二次按下，则按住左键以支持拖动
							if (touchpadMode && lastDownTime - lastTapUpTime < 350)
							{
								dragLatched = true;
								sendMouseButton(0, true);
							}
						}
					}

					// 已移动或放大镜激活时处理拖动
					if (movedBeyondSlop || loupeActive)
					{
						lastX = event.getX();
						lastY = event.getY();

						if (loupeActive && !touchpadMode)
						{
							// 如果手指在激活后移动超过滑动阈值，按住左键
							if (!dragLatched && (float) Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop)
							{
								dragLatched = true;
								sendMouseButton(0, true);
							}
							@NonNull Pair<Float, Float> loupePos = toBitmapCoords(event.getX(), event.getY());
							moveCursor(loupePos.getFirst(), loupePos.getSecond());
							showLoupe(event.getX(), event.getY());
							return true;
						} else if (touchpadMode)
						{
							// 相对移动：增量乘以敏感度，并按当前缩放换算为位图像素
							Bitmap bmp = this.bitmap;
							// Example: fitScale 0.5208, zoom 1 and sensitivity 1.5 give a factor
							// of 2.88, so a 10 pixel finger move moves the cursor 28.8 bitmap
							// pixels.
							float factor = sensitivity * (bmp != null ? (1f / (computeFitTransform(bmp).getFirst() * zoom)) : 1f);
							moveCursor(deltaX * factor + cursorX, deltaY * factor + cursorY);
							return true;
						} else
						{
							// 未放大时作为滚动
							if (zoom <= 1.001f)
							{
								// Without zoom there is nothing to pan, so one-finger drags in
								// absolute mode scroll the remote side.
								scrollBy(deltaX, deltaY);
								return true;
							}
							Bitmap bmp = this.bitmap;
							if (bmp != null)
							{
								float fitScale = computeFitTransform(bmp).getFirst();
								// 平移：可见区域随拖动方向反向移动
								offsetXFraction -= deltaX / (bmp.getWidth() * fitScale * zoom);
								offsetYFraction -= deltaY / (bmp.getHeight() * fitScale * zoom);
								clampZoom();
								invalidate();
								return true;
							}
						}
					}
				}
				break;

			case MotionEvent.ACTION_UP:
				removeCallbacks(longPressRunnable);
				// A gesture that ever had more than one finger ends without a click; only an
				// active drag and the loupe are released.
				if (maxPointerCount > 1)
				{
					// 多指手势结束：只释放拖拽
					if (dragLatched)
					{
						sendMouseButton(0, false);
						dragLatched = false;
					}
					if (loupeActive && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
					{
						Magnifier lp = getLoupe();
						if (lp != null)
							lp.dismiss();
					}
					loupeActive = false;
					return true;
				}

				if (loupeActive)
				{
					loupeActive = false;
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
					{
						Magnifier lp = getLoupe();
						if (lp != null)
							lp.dismiss();
					}

					// 拖拽中则松开左键
					if (dragLatched)
					{
						sendMouseButton(0, false);
						dragLatched = false;
						return true;
					}

					// 长按后未拖动：在抬起位置单击
					if (!touchpadMode)
					{
						Pair<Float, Float> pt = toBitmapCoords(event.getX(), event.getY());
						moveCursor(pt.getFirst(), pt.getSecond());
						sendMouseButton(0, true);
						sendMouseButton(0, false);
						return true;
					}
					return true;
				}

				// 拖拽中则松开左键
				if (dragLatched)
				{
					sendMouseButton(0, false);
					dragLatched = false;
					return true;
				}

				// A drag without the loupe, latch or zoom has already been handled by the move
				// events, so it ends without a click.
				if (!movedBeyondSlop)
				{
					// 短按：发送左键
					if (touchpadMode)
					{
						// 触控板模式：在当前光标处左键单击，并记录抬起时间
						moveCursor(cursorX, cursorY);
						sendMouseButton(0, true);
						sendMouseButton(0, false);
						lastTapUpTime = android.os.SystemClock.uptimeMillis();
						return true;
					} else
					{
						Pair<Float, Float> pt = toBitmapCoords(event.getX(), event.getY());
						moveCursor(pt.getFirst(), pt.getSecond());
						sendMouseButton(0, true);
						sendMouseButton(0, false);
					}
				}
				return true;

			case MotionEvent.ACTION_CANCEL:
				// A cancelled gesture always closes the loupe and releases any held button, so the
				// remote side is never left with the button down.
				removeCallbacks(longPressRunnable);
				// 手势被取消：关闭放大镜并释放拖拽
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
				{
					Magnifier lp = getLoupe();
					if (lp != null)
						lp.dismiss();
				}
				if (dragLatched)
				{
					sendMouseButton(0, false);
					dragLatched = false;
				}
				loupeActive = false;
				return true;
		}
		return true;
	}

	@Override
	public final boolean onCheckIsTextEditor()
	{
		// Returning true lets an input method attach to this view and open the soft keyboard.
		return true;
	}

	/**
	 * 为输入法提供连接，输入的文本会转发到远端。
	 * 使用可见密码类型并关闭联想和全屏编辑界面。
	 */
	@Override
	public final InputConnection onCreateInputConnection(@NonNull EditorInfo outAttrs)
	{
		outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
		outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_FLAG_NO_FULLSCREEN | EditorInfo.IME_ACTION_NONE;
		return new RemoteInputConnection(this);
	}

	public final void showLoupe(float screenX, float screenY)
	{
		// Magnifier itself needs Android P, and below Q getLoupe returns null, so on P nothing is
		// shown.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
		{
			Magnifier lp = getLoupe();
			if (lp != null)
				lp.show(screenX, screenY);
		}
	}

	// ============================================================================
	// 滚动处理方法
	// ============================================================================

	/** 把滑动距离累积为滚轮步数并发送到远端 */
	public final void scrollBy(float dx, float dy)
	{
		float density = getResources().getDisplayMetrics().density;
		// Example: at density 2 a step is 0.5 pixels, so a 3 pixel move adds 6 wheel steps; the
		// fractional rest stays in the accumulators.
		float stepPx = density / 4f;
		scrollYAccum += dy / stepPx;
		scrollXAccum += dx / stepPx;

		int stepsY = (int) scrollYAccum;
		int stepsX = (int) scrollXAccum;

		if (this.handle != 0L)
		{
			if (stepsY != 0)
			{
				Native.INSTANCE.wheel(this.handle,
					/* isVertical= */ true, stepsY);
				scrollYAccum -= stepsY;
			}
			if (this.handle != 0L && stepsX != 0)
			{
				Native.INSTANCE.wheel(this.handle,
					/* isVertical= */ false, -stepsX);
				scrollXAccum -= stepsX;
			}
		}
	}

	// ============================================================================
	// 公共API
	// ============================================================================

	/** 获取当前会话句柄 */
	public final long getHandle()
	{
		return this.handle;
	}

	/** 获取当前触控板模式 */
	public final boolean getTouchpadMode()
	{
		return this.touchpadMode;
	}

	/** 获取敏感度 */
	public final float getSensitivity()
	{
		return this.sensitivity;
	}

	/** 获取焦点Y坐标：触控板模式下为光标的屏幕Y坐标，否则为最近一次按下的Y坐标 */
	public final float getFocusY()
	{
		if (this.touchpadMode)
		{
			// In touchpad mode the focus follows the cursor's screen position, which changes with
			// zoom and offsets.
			return toScreenCoords(cursorX, cursorY).getSecond();
		}
		return this.focusY;
	}

	/** 设置会话句柄 */
	public final void setHandle(long newHandle)
	{
		// Zero turns off every outgoing call; the field is volatile, so a value set on another
		// thread is seen by the event handlers.
		this.handle = newHandle;
	}

	/** 切换触控板模式并重绘 */
	public final void setTouchpadMode(boolean enabled)
	{
		this.touchpadMode = enabled;
		// Redrawing shows or hides the cursor, which onDraw paints only in touchpad mode.
		invalidate();
	}

	public final void setSensitivity(float value)
	{
		this.sensitivity = value;
	}
}
