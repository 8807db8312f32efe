/*
 * Animation evaluator that interpolates two matrices element by element across their nine values.
 */
package com.gardavio.mypolice;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator<Matrix> {

    public final float[] startValues = new float[9];
    public final float[] endValues = new float[9];
    /**
     * The same matrix instance is returned on every call, so a caller that keeps a result must
     * copy it.
     */
    public final Matrix resultMatrix = new Matrix();

    @Override
    public Matrix evaluate(float fraction, Matrix startMatrix, Matrix endMatrix) {
        startMatrix.getValues(startValues);
        endMatrix.getValues(endValues);

        for (int i = 0; i < 9; i++) {
            // Each value is blended linearly into endValues, which serves as the output buffer.
            // For example, start 0, end 10 and fraction 0.3 give 3.
            endValues[i] = startValues[i] + (endValues[i] - startValues[i]) * fraction;
        }
        resultMatrix.setValues(endValues);
        return resultMatrix;
    }
}
