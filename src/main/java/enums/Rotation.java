package enums;

/**
 * This enum contains the different possible rotations of label text.
 *
 * - Each rotation has a unique ID, that can be used to store different Rotation states in binary.
 * - Each rotation has a desirability value, which can be used for ranking the rotations.
 * - Each rotation has an angle that it corresponds to:
 *      - 0 = Horizontal.
 *      - -PI / 4 = Positive gradient.
 *      - PI / 4 = Negative gradient.
 *      - -PI / 2 = Vertical.
 */
public enum Rotation {

    /**
     * IDs 0 to 3 fit in two bits. Only VERT has a non-zero desirability. Angles are in radians.
     */
    HORIZ(0, 0, 0), GRAD_POS(-Math.PI / 4, 0, 1), GRAD_NEG(Math.PI / 4, 0, 2), VERT(-Math.PI / 2, 1, 3);

    private final double angle;
    private final int desirability;
    private final int id;


    Rotation(double angle, int desirability, int id) {
        this.angle = angle;
        this.desirability = desirability;
        this.id = id;
    }


    /**
     * Get the corresponding rotation for the specified ID.
     *
     * @param id The id of the rotation.
     * @return The rotation with the specified ID.
     */
    public static Rotation getRotationByID(int id) {
        switch (id) {
            case 0:
                return HORIZ;
            case 1:
                return GRAD_POS;
            case 2:
                return GRAD_NEG;
            case 3:
                return VERT;
            default:
                // IDs outside 0 to 3 give null, so callers decoding stored bits must handle it.
                return null;
        }
    }


    /**
     * @return The angle of the rotation.
     */
    public double getAngle() {
        return angle;
    }

    /**
     * @return The desirability of the rotation.
     */
    public int getDesirability() {
        return desirability;
    }

    /**
     * @return The ID of the rotation.
     */
    public int getID() {
        return id;
    }


}
