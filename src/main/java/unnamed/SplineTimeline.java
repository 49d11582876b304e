/*
 * Keyframed animation over FloatVector values, with time given in nanoseconds and keyframes stored
 * in milliseconds. getValue and getVelocity clamp time to 0..totalDuration. They then either
 * evaluate the SplineData segments in seconds or blend linearly between the neighbouring keyframes
 * found by findIndex, eased through getValueTime. updateSplines runs inside both before the
 * buffers and time tables are read. The returned vectors are reused buffers that each later call
 * overwrites.
 */
package unnamed;

public final class SplineTimeline implements Timeline {

    /**
     * Keyframe times in milliseconds; findIndex's binary search expects them in ascending order.
     */
    public final KeyframeTimes sequence;
    public final KeyframeMap keyframeMap;
    public final int totalDuration;
    public final Easing defaultInterpolator;
    /**
     * Empty placeholders: updateSplines replaces times and indices on its first call, and
     * outValues and tmpValues on each spline rebuild.
     */
    public int[] indices = Defaults.EMPTY_INTS;
    public float[] times = Defaults.EMPTY_FLOATS;
    public float[] outValues = Defaults.EMPTY_FLOATS;
    public float[] tmpValues = Defaults.EMPTY_FLOATS;
    /**
     * EMPTY_SPLINE is a sentinel compared by identity; any other value switches getValue and
     * getVelocity to the spline path.
     */
    public SplineData spline = Defaults.EMPTY_SPLINE;
    public FloatVector valueVector;
    public FloatVector velocityVector;
    /**
     * Start and end vectors of the last spline rebuild, compared so that an unchanged pair skips
     * rebuilding.
     */
    public FloatVector lastStart;
    public FloatVector lastEnd;

    public SplineTimeline(KeyframeTimes sequence, KeyframeMap keyframeMap,
                          int totalDuration, Easing defaultInterpolator) {
        this.sequence = sequence;
        this.keyframeMap = keyframeMap;
        this.totalDuration = totalDuration;
        this.defaultInterpolator = defaultInterpolator;
    }

    // Binary search; a miss maps to the index of the preceding keyframe
    public final int findIndex(int timeMs) {
        KeyframeTimes seq = this.sequence;
        int size = seq.size;
        if (size <= 0) {
            Logs.warn("");
            return 0;
        }
        int lo = 0;
        int hi = size - 1;
        int idx;
        while (true) {
            if (lo > hi) {
                // On a miss, lo is the insertion point, encoded as -(lo + 1) in the manner of
                // Arrays.binarySearch.
                idx = -(lo + 1);
                break;
            }
            int mid = (lo + hi) >>> 1;
            int midVal = seq.values[mid];
            if (midVal < timeMs) {
                lo = mid + 1;
            } else if (midVal > timeMs) {
                hi = mid - 1;
            } else {
                idx = mid;
                break;
            }
        }
        // A miss after the first keyframe becomes lo - 1, the preceding keyframe. Example: times
        // 0, 300, 1000 and timeMs 500 end with lo 2 and idx -3, giving 1. A time before the first
        // keyframe gives idx -1, which is returned as is.
        if (idx < -1) {
            return -(idx + 2);
        }
        return idx;
    }

    public final float getValueTime(int index, int timeMs, boolean normalize) {
        KeyframeTimes seq = this.sequence;
        int size = seq.size;
        // Past the last segment there is no following keyframe to ease towards, so the raw time is
        // returned in seconds whatever normalize says.
        if (index >= size - 1) {
            return timeMs / 1000.0f;
        }
        int fromTime = seq.get(index);
        int toTime = seq.get(index + 1);
        if (timeMs == fromTime) {
            return fromTime / 1000.0f;
        }
        int span = toTime - fromTime;
        Keyframe kfFrom = this.keyframeMap.get(fromTime);
        Easing interp;
        // Easing comes from the keyframe that starts the segment, falling back to
        // defaultInterpolator when that keyframe is absent or has none.
        if (kfFrom == null || (interp = kfFrom.easing) == null) {
            interp = this.defaultInterpolator;
        }
        float t = interp.interpolate((timeMs - fromTime) / (float) span);
        // Example: segment 300 to 1000 ms, timeMs 650 and a linear easing give t 0.5; normalize
        // returns 0.5, otherwise (300 + 700 * 0.5) / 1000 = 0.65 seconds.
        return normalize ? t : (fromTime + span * t) / 1000.0f;
    }

    /**
     * The first call fills valueVector, velocityVector, times and indices, and they are kept after
     * that. valueVector and velocityVector are copies, and they later serve as the output buffers.
     */
    public final void updateSplines(FloatVector start, FloatVector end, FloatVector initial) {
        // hasSpline is read before spline can change, so the rebuild below runs only when spline
        // already differs from the EMPTY_SPLINE sentinel.
        boolean hasSpline = this.spline != Defaults.EMPTY_SPLINE;
        // Lazy setup on the first call: one time in seconds per keyframe, plus a zero index per
        // keyframe, both handed to SplineData.
        if (this.valueVector == null) {
            this.valueVector = start.copy();
            this.velocityVector = initial.copy();
            int timesSize = this.sequence.size;
            float[] times = new float[timesSize];
            for (int i = 0; i < timesSize; i++) {
                times[i] = this.sequence.get(i) / 1000.0f;
            }
            this.times = times;
            int seqSize = this.sequence.size;
            int[] ints = new int[seqSize];
            for (int i = 0; i < seqSize; i++) {
                ints[i] = 0;
            }
            this.indices = ints;
        }
        if (hasSpline) {
            // Skips the rebuild when start and end equal the pair used last time, keeping the
            // current segments.
            if (this.spline != Defaults.EMPTY_SPLINE
                    && Equality.equal(this.lastStart, start)
                    && Equality.equal(this.lastEnd, end)) {
                return;
            }
            this.lastStart = start;
            this.lastEnd = end;
            // The point width is rounded up to even because segments are read as x, y pairs; a
            // 3-component start gives m = 4.
            int m = start.size() + start.size() % 2;
            this.outValues = new float[m];
            this.tmpValues = new float[m];
            int seqSize = this.sequence.size;
            float[][] splinePoints = new float[seqSize][];
            for (int seg = 0; seg < seqSize; seg++) {
                int timeMs = this.sequence.get(seg);
                Keyframe kf = this.keyframeMap.get(timeMs);
                float[] pt;
                // At time 0 or totalDuration with no keyframe, the point takes its values from
                // start or end; every other time reads kf.value.
                if (timeMs == 0 && kf == null) {
                    pt = new float[m];
                    for (int j = 0; j < m; j++) {
                        pt[j] = start.get(j);
                    }
                } else if (timeMs == this.totalDuration && kf == null) {
                    pt = new float[m];
                    for (int j = 0; j < m; j++) {
                        pt[j] = end.get(j);
                    }
                } else {
                    FloatVector val = kf.value;
                    pt = new float[m];
                    for (int j = 0; j < m; j++) {
                        pt[j] = val.get(j);
                    }
                }
                splinePoints[seg] = pt;
            }
            this.spline = new SplineData(this.indices, this.times, splinePoints);
        }
    }

    @Override
    public int getDuration() {
        return this.totalDuration;
    }

    @Override
    public FloatVector getValue(long timeNanos, FloatVector start, FloatVector end, FloatVector initial) {
        // Nanoseconds become milliseconds clamped to 0..totalDuration; for example, 2.5e9 ns with
        // a 2000 ms duration becomes 2000.
        long ms = timeNanos / 1_000_000L;
        if (ms < 0L) {
            ms = 0L;
        }
        if (ms > this.totalDuration) {
            ms = this.totalDuration;
        }
        int clampedMs = (int) ms;

        KeyframeStore map = this.keyframeMap;
        Keyframe exactKf = map.get(clampedMs);
        // An exact keyframe hit returns the keyframe's own vector rather than the output buffer.
        if (exactKf != null) {
            return exactKf.value;
        }
        if (clampedMs >= this.totalDuration) {
            return end;
        }
        if (clampedMs <= 0) {
            return start;
        }

        updateSplines(start, end, initial);

        FloatVector out = this.valueVector;
        if (this.spline != Defaults.EMPTY_SPLINE) {
            int idx = findIndex(clampedMs);
            float t = getValueTime(idx, clampedMs, false);

            SplineSegment[][] segs = this.spline.segments;
            int lastCurve = segs.length - 1;
            float globalMin = segs[0][0].startTime;
            float globalMax = segs[lastCurve][0].endTime;
            int ptCount = this.outValues.length;

            // Inside the curves' span, the outer loop stops after the first curve in which some
            // pair was written. Within that curve, each pair whose segment ends at or after t is
            // evaluated, with linear segments interpolated between their endpoints.
            if (!(t < globalMin) && !(t > globalMax)) {
                boolean written = false;
                for (int ci = 0; !written && ci < segs.length; ci++) {
                    int segIdx = 0;
                    int k = 0;
                    while (k < ptCount - 1) {
                        SplineSegment seg = segs[ci][segIdx];
                        if (t <= seg.endTime) {
                            if (seg.linear) {
                                // Example: startTime 1.0, invDuration 1, startX 0 and endX 10 at t
                                // 1.25 give progress 0.25 and x 2.5.
                                float progress = (t - seg.startTime) * seg.invDuration;
                                this.outValues[k] = (seg.endX - seg.startX) * progress + seg.startX;
                                this.outValues[k + 1] = (seg.endY - seg.startY) * progress + seg.startY;
                            } else {
                                seg.evaluate(t);
                                this.outValues[k] = seg.baseX + seg.coefficientX * seg.scaleX;
                                this.outValues[k + 1] = seg.baseY + seg.coefficientY * seg.scaleY;
                            }
                            written = true;
                        }
                        k += 2;
                        segIdx++;
                    }
                }
            } else {
                // Outside the curves' time range: extrapolate from the nearest end
                float edge = globalMin;
                int curve = lastCurve;
                if (t > globalMax) {
                    edge = globalMax;
                } else {
                    curve = 0;
                }
                // offset is how far t lies beyond the edge. Each pair is the edge value plus slope
                // times offset; the slope is baseX and baseY for linear segments and the
                // derivative at the edge for the rest.
                float offset = t - edge;
                int segIdx = 0;
                int k = 0;
                while (k < ptCount - 1) {
                    SplineSegment seg = segs[curve][segIdx];
                    float baseY = seg.baseY;
                    float baseX = seg.baseX;
                    if (seg.linear) {
                        float progress = (edge - seg.startTime) * seg.invDuration;
                        this.outValues[k] = baseX * offset + ((seg.endX - seg.startX) * progress + seg.startX);
                        this.outValues[k + 1] = baseY * offset + ((seg.endY - seg.startY) * progress + seg.startY);
                    } else {
                        seg.evaluate(edge);
                        float x = seg.coefficientX * seg.scaleX + baseX;
                        this.outValues[k] = seg.derivativeX() * offset + x;
                        float y = seg.coefficientY * seg.scaleY + baseY;
                        this.outValues[k + 1] = seg.derivativeY() * offset + y;
                    }
                    k += 2;
                    segIdx++;
                }
            }

            // The result is copied into valueVector, which is returned and overwritten by the next
            // call.
            for (int m = 0; m < ptCount; m++) {
                out.set(this.outValues[m], m);
            }
        } else {
            int idx = findIndex(clampedMs);
            float fraction = getValueTime(idx, clampedMs, true);

            // When a keyframe time has no stored keyframe, start and end stand in for the two ends
            // of the blend.
            Keyframe kfFrom = map.get(this.sequence.get(idx));
            FloatVector fromVal = kfFrom != null ? kfFrom.value : null;
            FloatVector startVec = fromVal != null ? fromVal : start;

            Keyframe kfTo = map.get(this.sequence.get(idx + 1));
            FloatVector toVal = kfTo != null ? kfTo.value : null;
            FloatVector endVec = toVal != null ? toVal : end;

            int d = 0;
            int n = out.size();
            while (d < n) {
                float sv = startVec.get(d);
                float ev = endVec.get(d);
                // Plain lerp with the eased fraction: start 0, end 10 and fraction 0.25 give 2.5.
                out.set(fraction * ev + (1.0f - fraction) * sv, d);
                d++;
            }
        }

        return out;
    }

    @Override
    public FloatVector getVelocity(long timeNanos, FloatVector start, FloatVector end, FloatVector initial) {
        long ms = timeNanos / 1_000_000L;
        if (ms < 0L) {
            ms = 0L;
        }
        if (ms > this.totalDuration) {
            ms = this.totalDuration;
        }
        if (ms < 0) {
            return initial;
        }

        // updateSplines runs before velocityVector is read because that buffer is created on its
        // first call.
        updateSplines(start, end, initial);
        FloatVector result = this.velocityVector;

        if (this.spline != Defaults.EMPTY_SPLINE) {
            int idx = findIndex((int) ms);
            float prevT = getValueTime(idx, (int) ms, false);

            SplineSegment[][] segs = this.spline.segments;
            int segCount = segs.length;
            float globalMin = segs[0][0].startTime;
            float globalMax = segs[segCount - 1][0].endTime;
            // Unlike getValue, the spline velocity clamps t into the curves' span, so outside it
            // the slope at the nearer edge is reported.
            if (prevT < globalMin) {
                prevT = globalMin;
            }
            if (prevT > globalMax) {
                prevT = globalMax;
            }

            int ptCount = this.tmpValues.length;

            boolean written = false;
            for (int ci = 0; !written && ci < segs.length; ci++) {
                int segIdx = 0;
                int k = 0;
                while (k < ptCount - 1) {
                    SplineSegment seg = segs[ci][segIdx];
                    if (prevT <= seg.endTime) {
                        if (seg.linear) {
                            // Linear segments report baseX and baseY as their slope; curved ones
                            // evaluate the derivative at prevT.
                            this.tmpValues[k] = seg.baseX;
                            this.tmpValues[k + 1] = seg.baseY;
                        } else {
                            seg.evaluate(prevT);
                            this.tmpValues[k] = seg.derivativeX();
                            this.tmpValues[k + 1] = seg.derivativeY();
                        }
                        written = true;
                    }
                    k += 2;
                    segIdx++;
                }
            }

            for (int d = 0; d < this.tmpValues.length; d++) {
                result.set(this.tmpValues[d], d);
            }
        } else {
            // Differences two samples 1 ms apart and multiplies by 1000 to give units per second.
            // getValue reuses its buffer, so the first sample is copied.
            FloatVector a = getValue((ms - 1) * 1_000_000L, start, end, initial).copy();
            FloatVector b = getValue(ms * 1_000_000L, start, end, initial);

            int d = 0;
            int n = a.size();
            while (d < n) {
                result.set((b.get(d) - a.get(d)) * 1000.0f, d);
                d++;
            }
        }

        return result;
    }

    @Override
    public int getArity() {
        return 0;
    }
}
