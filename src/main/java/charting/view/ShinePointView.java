/*
 * Draws a square view with a small fixed dot and a filled circle that grows from the center to the
 * edge while fading out, repeating every three seconds. The constructor sets the ring color, then
 * init sizes the view, builds both paints and queues the animator start. Each animator tick stores
 * its progress in currentValue and invalidates, and onDraw derives the ring's radius and alpha
 * from that value.
 */
package charting.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;


import com.pelberen.app.R;

/**
 * 中心圆点外圈扩散并渐隐的闪烁效果
 * 
 */
public class ShinePointView extends View {
	private Paint pan;
	/** 半径, 为size的一半 */
	private float radius;
	/** View的size, 正方形 */
	private int size;

	private ValueAnimator animator;

	@SuppressWarnings("unused")
	private float alpha = 1f;

	/** 显示的颜色 */
	private int color_2 = 0x71a3c8;

	/** 当前进度的值 0-1f */
	private float currentValue;

	/** 中心点小圆点颜色 */
	private int smallColor = 0x71a3c8;
	private Paint smallCicle;

	public ShinePointView(Context context,int color) {
		super(context);
		color_2=color;
		init();
	}

	private void init() {

		size = (int) getResources().getDimension(
				R.dimen.base6dp);

		// Integer division rounds an odd size down, so a size of 7 gives a radius of 3.
		radius = size / 2;

		pan = new Paint();
		pan.setAntiAlias(true);
		pan.setColor(color_2);
		pan.setStyle(Paint.Style.FILL);

		// 中心小圆点
		smallColor = getResources().getColor(R.color.minuteLineColor);
		smallCicle = new Paint();
		smallCicle.setAntiAlias(true);
		smallCicle.setColor(smallColor);
		smallCicle.setStyle(Paint.Style.FILL);

		animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				currentValue = (Float) animation.getAnimatedValue();
				// 更新下即可
				postInvalidate();
			}
		});
		// 0变到1，且循环，时长为3秒
		animator.setDuration(3000);
		// 开始
		post(new Runnable() {
			@Override
			public void run() {
				// 启动，如果不启动，是不会有任何效果的，静态的图片...
				animator.start();
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's specs are ignored, so the view always measures size by size.
		setMeasuredDimension(size, size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		/*
		 * 总进度的值 为1f
		 */

		// 拿到当前进度值
		int r = (int) (radius * currentValue);
		// 进度越大越透明
		pan.setAlpha((int) (255 * (1 - currentValue)));
		//中心圆点几乎不透明
		smallCicle.setAlpha(250);

		canvas.drawCircle(radius, radius, r, pan);

		//中心小圆点
		canvas.drawCircle(radius, radius, radius / 4, smallCicle);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		//记住取消 ，否则view不干净
		animator.cancel();
	}

	/**
	 * 动态更新数据后重新测量
	 */
	public void refreshView(){
		// Because onMeasure ignores the specs, this re-measure always yields size by size.
		measure(	MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),  
		             MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));  
	}
}
