/* Replacement for the chart library's chart: print draws its axes and the lines of its models, through JFreeChart. */
package com.jidesoft.chart;

import com.jidesoft.chart.axis.Axis;
import com.jidesoft.chart.axis.AxisPlacement;
import com.jidesoft.chart.axis.NumericAxis;
import com.jidesoft.chart.model.DefaultChartModel;
import com.jidesoft.chart.style.ChartStyle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * On screen this stub paints nothing, since it overrides only print; JIDE's Chart paints its axes
 * and models whenever it is shown.
 */
public class Chart extends JComponent
{
	private Axis xAxis = new NumericAxis( 0, 1 );
	private final List<Axis> yAxes = new ArrayList<>( List.of( new NumericAxis( 0, 1 ) ) );
	private final Map<DefaultChartModel, Axis> models = new LinkedHashMap<>();
	private final Map<DefaultChartModel, ChartStyle> styles = new HashMap<>();

	public Chart( Dimension size )
	{
		setSize( size );
	}

	/**
	 * Printing draws at once, so there is nothing to animate.
	 */
	public void setAnimateOnShow( boolean animateOnShow )
	{
	}

	public void setXAxis( Axis xAxis )
	{
		this.xAxis = xAxis;
	}

	public void setYAxis( Axis yAxis )
	{
		yAxes.set( 0, yAxis );
	}

	public void addYAxis( Axis yAxis )
	{
		yAxes.add( yAxis );
	}

	public void addModel( DefaultChartModel model, Axis yAxis )
	{
		models.put( model, yAxis );
	}

	public void setStyle( DefaultChartModel model, ChartStyle style )
	{
		styles.put( model, style );
	}

	/**
	 * Draws the chart at its size: each model's line against its Y axis.
	 */
	@Override
	public void print( Graphics g )
	{
		XYPlot plot = new XYPlot();
		plot.setBackgroundPaint( getBackground() );
		plot.setDomainAxis( numberAxis( xAxis ) );
		for( int i = 0; i < yAxes.size(); i++ )
		{
			plot.setRangeAxis( i, numberAxis( yAxes.get( i ) ) );
			plot.setRangeAxisLocation( i, yAxes.get( i ).getPlacement() == AxisPlacement.TRAILING ? AxisLocation.BOTTOM_OR_RIGHT
					: AxisLocation.TOP_OR_LEFT );
		}
		int index = 0;
		for( Map.Entry<DefaultChartModel, Axis> entry : models.entrySet() )
		{
			ChartStyle style = styles.getOrDefault( entry.getKey(), new ChartStyle( Color.black ) );
			XYLineAndShapeRenderer renderer = new XYLineAndShapeRenderer( style.isLinesVisible(), false );
			renderer.setSeriesPaint( 0, style.getColor() );
			renderer.setSeriesStroke( 0, new BasicStroke( style.getLineWidth() ) );
			plot.setDataset( index, new XYSeriesCollection( entry.getKey().getSeries() ) );
			plot.setRenderer( index, renderer );
			plot.mapDatasetToRangeAxis( index++, Math.max( 0, yAxes.indexOf( entry.getValue() ) ) );
		}
		JFreeChart chart = new JFreeChart( null, null, plot, false );
		chart.setBackgroundPaint( getBackground() );
		chart.draw( ( Graphics2D )g, new Rectangle( getSize() ) );
	}

	/**
	 * An empty range is widened to one unit.
	 */
	private static NumberAxis numberAxis( Axis axis )
	{
		NumberAxis result = new NumberAxis( axis.getLabel() == null ? null : axis.getLabel().getText() );
		result.setRange( axis.getMin(), Math.max( axis.getMax(), axis.getMin() + 1 ) );
		return result;
	}
}
