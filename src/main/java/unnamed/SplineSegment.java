package unnamed;

/**
 * One x/y pair between two times: a line for mode 0, otherwise a quarter ellipse. A line keeps its
 * slope per second in baseX and baseY. An ellipse keeps its centre (startX, endY) there, and its
 * point at the last evaluate is base + coefficient * scale.
 */
public final class SplineSegment {
    public final float startTime;
    public final float endTime;
    public final float invDuration;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final boolean linear;
    public final float baseX;
    public final float baseY;
    public final float coefficientX;
    public final float coefficientY;
    public float scaleX;
    public float scaleY;

    public SplineSegment(int mode, float startTime, float endTime, float startX, float startY, float endX, float endY) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.invDuration = 1f / (endTime - startTime);
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.linear = mode == 0;
        this.coefficientX = endX - startX;
        this.coefficientY = startY - endY;
        if (this.linear) {
            this.baseX = this.coefficientX * this.invDuration;
            this.baseY = (endY - startY) * this.invDuration;
        } else {
            this.baseX = startX;
            this.baseY = endY;
        }
    }

    public void evaluate(float time) {
        double angle = (time - this.startTime) * this.invDuration * Math.PI / 2;
        this.scaleX = (float) Math.sin(angle);
        this.scaleY = (float) Math.cos(angle);
    }

    // Change per second of the point at the last evaluate.
    public float derivativeX() {
        return (float) (this.coefficientX * this.scaleY * this.invDuration * Math.PI / 2);
    }

    public float derivativeY() {
        return (float) (-this.coefficientY * this.scaleX * this.invDuration * Math.PI / 2);
    }
}
