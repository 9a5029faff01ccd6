/*
 * Maps each kind of serie field to its getter and setter on EditSerie, so callers can read or
 * write a field chosen at run time through one switch for each direction.
 */
package seriefields;

import com.zalnerix.common.entities.api.training.series.EditSerie;

/** A field of a serie, read from and written to its EditSerie. */
public enum SerieFieldType {
    /**
     * Values are strings in both directions.
     */
    DURATION, DISTANCE, REPETITIONS, WEIGHT, LOAD, EXECUTION_TIME, REST_TIME;

    public String get(EditSerie serie) {
        switch (this) {
            case DURATION:
                return serie.getDuration();
            case DISTANCE:
                return serie.getDistance();
            case REPETITIONS:
                return serie.getRepetitions();
            case WEIGHT:
                return serie.getWeight();
            case LOAD:
                return serie.getLoad();
            case EXECUTION_TIME:
                return serie.getExecutionTime();
            // REST_TIME arrives here, and so would any constant added without its own case, which
            // would then read the rest time.
            default:
                return serie.getRestTime();
        }
    }

    public void set(EditSerie serie, String value) {
        switch (this) {
            case DURATION:
                serie.setDuration(value);
                break;
            case DISTANCE:
                serie.setDistance(value);
                break;
            case REPETITIONS:
                serie.setRepetitions(value);
                break;
            case WEIGHT:
                serie.setWeight(value);
                break;
            case LOAD:
                serie.setLoad(value);
                break;
            case EXECUTION_TIME:
                serie.setExecutionTime(value);
                break;
            // Mirrors get: REST_TIME, and any constant without its own case, writes the rest time.
            default:
                serie.setRestTime(value);
                break;
        }
    }
}
