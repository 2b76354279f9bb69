/*
 * Keeps a chart's point list and inserts new points, each given the default style, at a chosen
 * position.
 */
package unnamed;

public final class ChartSeries {
   public final PointList points;
   public int capacity = 300;

   public ChartSeries() {
      // reading the shared default initializes its holder class
      PointList defaultPoints = PointLists.DEFAULT;
      this.points = new PointList();
   }

   /**
    * The returned point is the same object now held in the list at index.
    */
   public final ChartPoint addPoint(Float value, int index) {
      ChartPoint point = new ChartPoint(value, ChartDefaults.DEFAULT_STYLE);
      this.points.insertAt(index, point);
      return point;
   }
}
