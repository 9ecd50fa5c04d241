package enums;

/**
 * This enum contains the different possible positions of a label around its node.
 *
 * - Each position has a unique ID, numbered clockwise from north as Rotation numbers its own:
 *      - 0 = North.
 *      - 1 = East.
 *      - 2 = South.
 *      - 3 = West.
 */
public enum Position {

    NORTH, EAST, SOUTH, WEST;


    /**
     * Get the corresponding position for the specified ID.
     *
     * @param id The id of the position.
     * @return The position with the specified ID.
     */
    public static Position getPositionByID(int id) {
        switch (id) {
            case 0:
                return NORTH;
            case 1:
                return EAST;
            case 2:
                return SOUTH;
            case 3:
                return WEST;
            default:
                // IDs outside 0 to 3 give null, as Rotation's do.
                return null;
        }
    }


}
