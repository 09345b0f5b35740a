/*
 * Renders a chart group's line statistics for one execution either as a chart image with a legend
 * strip or as a read-only table. Both paths collect statistics from the LineSegment segments of a
 * LineChartView. They read each statistic's points with getPeriod over the whole execution length
 * and skip data entirely when that length is zero. getChartImage plots each statistic against its
 * own y axis and draws matching color icons and names underneath. getTableModel builds all rows up
 * front, keyed by timestamps in whole seconds.
 */
package com.eviware.loadui.cmd;

import com.eviware.loadui.api.statistics.DataPoint;
import com.eviware.loadui.api.statistics.Statistic;
import com.eviware.loadui.api.statistics.model.ChartGroup;
import com.eviware.loadui.api.statistics.model.chart.ChartView;
import com.eviware.loadui.api.statistics.model.chart.line.LineChartView;
import com.eviware.loadui.api.statistics.model.chart.line.LineSegment;
import com.eviware.loadui.api.statistics.model.chart.line.Segment;
import com.eviware.loadui.api.statistics.store.Execution;
import com.eviware.loadui.util.ColorUtil;
import com.jidesoft.chart.Chart;
import com.jidesoft.chart.annotation.AutoPositionedLabel;
import com.jidesoft.chart.axis.Axis;
import com.jidesoft.chart.axis.AxisPlacement;
import com.jidesoft.chart.axis.NumericAxis;
import com.jidesoft.chart.model.DefaultChartModel;
import com.jidesoft.chart.style.ChartStyle;
import com.welvitro.load.facade.LoadTestFacade;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.collections.IteratorUtils;

public class StatisticsReportUtils
{
	/**
	 * Scans every point of the statistic over the execution and keeps the largest value. Because
	 * the scan starts from 0, an empty series, a zero-length execution or only negative values all
	 * give 0. The result is used as the top of a y axis range.
	 */
	private static double calculateMaxValue( Statistic<?> statistic, Execution execution )
	{
		double result = 0;

		long length = execution.getLength();
		if( length > 0 )
		{
			List<DataPoint> points = new ArrayList<>( IteratorUtils.toList( statistic.getPeriod( 0, length, 0, execution )
					.iterator() ) );

			for( DataPoint dataPoint : points )
			{
				if( dataPoint.getValue().doubleValue() > result )
				{
					result = dataPoint.getValue().doubleValue();
				}
			}

			return result;
		}

		return result;
	}

	private static Font getDefaultFont( int size )
	{
		return new Font( "Tahoma", Font.PLAIN, size );
	}

	@SuppressWarnings( "unchecked" )
	public static Image getChartImage( LoadTestFacade loadTestFacade, ChartGroup chartGroup, Execution execution,
			int width, int height, boolean drawLegend )
	{
		// cbSpace is the gap after each legend icon and the icon's offset below the chart, and
		// cbTextSpace is the gap after each caption.
		int cbSpace = 5;
		int cbTextSpace = 10;

		int legendLineWidth = 30;

		// The chart is drawn in the height minus a 30-pixel legend strip, while the image keeps
		// the full height. A request of 600 gives a 570-pixel chart in a 600-pixel image.
		height = height - legendLineWidth;

		List<Statistic> statistics = new ArrayList<>();
		String statisticName;
		Icon icon;

		ChartView chartView = chartGroup.getChartView();
		List<String> captions = new ArrayList<>();

		// Only line views contribute statistics, so any other view yields a chart with just an x
		// axis and an empty legend.
		if( chartView instanceof LineChartView )
		{
			for( Segment segment : ( ( LineChartView )chartView ).getSegments() )
			{
				if( segment instanceof LineSegment )
				{
					statistics.add( ( ( LineSegment )segment ).getStatistic() );
				}
			}
		}

		Chart chart = new Chart( new Dimension( width, height ) );
		chart.setAnimateOnShow( false );
		// The x range runs over the execution's length in seconds, the unit of the x values plotted.
		chart.setXAxis( new NumericAxis( 0.0, execution.getLength() / 1000.0 ) );
		chart.setBackground( Color.white );

		boolean first = true;
		int i = 0;
		for( Statistic statistic : statistics )
		{
			// Each statistic gets its own y axis scaled from 0 to its own maximum, so series of
			// very different sizes stay readable together.
			Axis yAxis = new NumericAxis( 0.0, calculateMaxValue( statistic, execution ) );
			statisticName = loadTestFacade.getStatisticName( statistic );
			yAxis.setLabel( new AutoPositionedLabel( statisticName ) );
			captions.add( statisticName );

			// Odd indexes go on the trailing side, so the axes alternate: index 0 leading, 1
			// trailing, 2 leading.
			if( i % 2 == 1 )
			{
				yAxis.setPlacement( AxisPlacement.TRAILING );
			}

			// The first axis replaces the chart's primary y axis, and every later one is added
			// beside it.
			if( first )
			{
				chart.setYAxis( yAxis );
			}
			else
			{
				chart.addYAxis( yAxis );
			}
			first = false;

			DefaultChartModel model = new DefaultChartModel();

			long length = execution.getLength();
			if( length > 0 )
			{
				List<DataPoint> points = new ArrayList<>( IteratorUtils.toList( statistic.getPeriod( 0, length, 0,
						execution ).iterator() ) );
				for( DataPoint dataPoint : points )
				{
					// Integer division truncates timestamps to whole seconds, so 2500 ms plots at
					// 2. longValue drops fractions, so 3.7 plots as 3.
					model.addPoint( dataPoint.getTimestamp() / 1000, dataPoint.getValue().longValue() );
				}
			}

			// The color index i matches colorIndex in the legend loop, so each line's color equals
			// its legend icon.
			ChartStyle lineStyle = new ChartStyle( ColorUtil.getDefaultColor( i ) );
			lineStyle.setLinesVisible( true );
			lineStyle.setLineWidth( 3 );
			chart.addModel( model, yAxis );
			chart.setStyle( model, lineStyle );

			++i;
		}

		int captionX, captionY;

		// The image is filled white over its full height before printing, so the legend strip
		// below the chart starts blank.
		BufferedImage bi = new BufferedImage( width, height + legendLineWidth, BufferedImage.TYPE_INT_RGB );
		Graphics g = bi.getGraphics();
		g.setColor( Color.white );
		g.fillRect( 0, 0, bi.getWidth(), bi.getHeight() );
		chart.print( g );

		// legend: a centered row of color icons with statistic names below the chart
		Font newFont = getDefaultFont( 14 );
		g.setFont( newFont );
		captionX = 0;
		for( String caption : captions )
		{
			// The sum counts each caption's icon, text and spacing, as they are drawn below.
			captionX = captionX + ColorUtil.getColorIcon( ColorUtil.getDefaultColor( 0 ) ).getIconWidth()
					+ g.getFontMetrics().stringWidth( caption ) + cbSpace + cbTextSpace;
		}
		// Centres the legend: total icon and caption width plus spacing, split evenly on both sides.
		// With width 800 and a legend needing 300 pixels, drawing starts at x = 250.
		captionX = ( width - captionX ) / 2;

		// Captions use the font height as a baseline offset, which places the text inside the
		// strip next to icons drawn cbSpace below the chart.
		captionY = g.getFontMetrics().getHeight();
		int colorIndex = 0;
		for( String caption : captions )
		{
			icon = ColorUtil.getColorIcon( ColorUtil.getDefaultColor( colorIndex ) );
			icon.paintIcon( chart, g, captionX, height + cbSpace );
			captionX += icon.getIconWidth() + cbSpace;
			g.setColor( Color.black );
			g.drawString( caption, captionX, height + captionY );
			captionX += g.getFontMetrics().stringWidth( caption ) + cbTextSpace;
			colorIndex++ ;
		}
		g.dispose();

		return bi;
	}

	/**
	 * The table has a time column in seconds followed by one String column per statistic. Its rows
	 * come from the timestamps of the statistic with the most points.
	 */
	private static class StatisticsDataTableModel extends DefaultTableModel
	{
		/**
		 * One statistic value at a time. The constructor rewrites any value containing '.' or ','
		 * with String.format("%.2f"), so "3.14159" becomes "3.14", while integers and "N/A" are
		 * kept as given.
		 */
		private static class RowDataPoint
		{
			private long timeInSeconds;
			private String value;

			private RowDataPoint( long timeInSeconds, String value )
			{
				this.timeInSeconds = timeInSeconds;
				if( value.indexOf( '.' ) > -1 || value.indexOf( ',' ) > -1 )
					value = String.format( "%.2f", Double.valueOf( value ) );
				this.value = value;
			}

			public long getTimeInSeconds()
			{
				return timeInSeconds;
			}

			public String getValue()
			{
				return value;
			}
		}

		/**
		 * One table row. The index into values is the statistic's position, which is also its
		 * caption's position in captionsList.
		 */
		private static class RowData
		{
			private long timeInSeconds;
			private String[] values;

			private RowData( long timeInSeconds, int columnCount )
			{
				this.timeInSeconds = timeInSeconds;
				this.values = new String[columnCount];
			}
		}

		private final List<RowData> tableData = new ArrayList<>();
		private final List<String> captionsList = new ArrayList<>();

		private static final String TIME_COLUMN_CAPTION = "Time (seconds)";

		@SuppressWarnings( "unchecked" )
		public StatisticsDataTableModel( LoadTestFacade loadTestFacade, ChartGroup chartGroup, Execution execution )
		{
			String statisticName;
			List<Statistic<?>> statistics = new ArrayList<>();

			ChartView chartView = chartGroup.getChartView();

			if( chartView instanceof LineChartView )
			{
				for( Segment segment : ( ( LineChartView )chartView ).getSegments() )
				{
					if( segment instanceof LineSegment )
					{
						statistics.add( ( ( LineSegment )segment ).getStatistic() );
					}
				}
			}

			for( Statistic<?> statistic : statistics )
			{
				statisticName = loadTestFacade.getStatisticName( statistic );
				captionsList.add( statisticName );
			}

			List<DataPoint> longestList = new ArrayList<>();
			List<DataPoint> points;
			List<List<DataPoint>> statisticsPoints = new ArrayList<>();
			// Padding with nulls lets each statistic's points be stored by index. With a zero
			// length the entries stay null but are never read, since there are no rows.
			while( statisticsPoints.size() < statistics.size() )
			{
				statisticsPoints.add( null );
			}
			long length = execution.getLength();
			if( length > 0 )
			{
				for( int i = 0; i < statistics.size(); ++i )
				{
					Statistic<?> statistic = statistics.get( i );
					points = new ArrayList<>( IteratorUtils.toList( statistic.getPeriod( 0, length, 0, execution )
							.iterator() ) );

					statisticsPoints.set( i, points );
					// A strictly greater size is needed to replace the current list, so on ties
					// the earlier statistic's series supplies the rows.
					if( longestList == null || points.size() > longestList.size() )
					{
						longestList = points;
					}
				}
			}

			// Rows come only from the longest series; when the execution length is zero or there
			// are no statistics, longestList stays empty and the table has no rows.
			for( int i = 0; i < longestList.size(); ++i )
			{
				DataPoint dataPoint = longestList.get( i );
				tableData.add( new RowData( dataPoint.getTimestamp() / 1000, statistics.size() ) );
			}

			RowDataPoint rowDataPoint;
			int columnIndex = 0;
			int longestListSize = longestList.size();
			// columnIndex follows statistics order, which keeps each value column aligned with its
			// caption.
			for( List<DataPoint> statisticPoints : statisticsPoints )
			{
				for( int rowIndex = 0; rowIndex < longestListSize; ++rowIndex )
				{
					if( rowIndex < statisticPoints.size() )
					{
						DataPoint dataPoint = statisticPoints.get( rowIndex );
						rowDataPoint = new RowDataPoint( dataPoint.getTimestamp() / 1000,
								String.valueOf( dataPoint.getValue() ) );
					}
					else
					{
						// Missing points are keyed by the time of the longest series' row.
						rowDataPoint = new RowDataPoint( longestList.get( rowIndex ).getTimestamp() / 1000, "N/A" );
					}

					// Values are placed by time rather than by position, so a shorter series lands
					// in the row whose time matches. If several points fall in the same second,
					// the later ones overwrite the earlier.
					getRowByTime( rowDataPoint.getTimeInSeconds() ).values[columnIndex] = rowDataPoint.getValue();
				}

				++columnIndex;
			}
		}

		/**
		 * Returns the first row in list order whose time is at least the given time, or else the
		 * last row, or null when there are no rows. With rows at 0, 1 and 2, a time of 1 gives row
		 * 1 and a time of 5 gives row 2.
		 */
		private RowData getRowByTime( long timeInSeconds )
		{
			for( RowData dataRow : tableData )
				if( dataRow.timeInSeconds >= timeInSeconds )
					return dataRow;

			if( tableData.size() > 0 )
				return tableData.get( tableData.size() - 1 );

			return null;
		}

		@Override
		public int getRowCount()
		{
			if( tableData == null )
				return 0;

			return tableData.size();
		}

		@Override
		public int getColumnCount()
		{
			// The extra column is the leading time column.
			return captionsList.size() + 1;
		}

		@Override
		public String getColumnName( int columnIndex )
		{
			if( columnIndex == 0 )
			{
				return TIME_COLUMN_CAPTION;
			}

			// Statistic columns are shifted by one because column 0 is time.
			return captionsList.get( columnIndex - 1 );
		}

		@Override
		public Class<?> getColumnClass( int columnIndex )
		{
			if( columnIndex == 0 )
			{
				return Long.class;
			}
			else
			{
				return String.class;
			}
		}

		@Override
		public boolean isCellEditable( int rowIndex, int columnIndex )
		{
			return false;
		}

		@Override
		public Object getValueAt( int rowIndex, int columnIndex )
		{
			if( columnIndex == 0 )
			{
				return tableData.get( rowIndex ).timeInSeconds;
			}

			// The same shift maps a table column onto the row's values array.
			return tableData.get( rowIndex ).values[columnIndex - 1];
		}
	}

	/**
	 * All data is read while the model is constructed, so later changes to the execution are not
	 * reflected.
	 */
	public static DefaultTableModel getTableModel( LoadTestFacade loadTestFacade, ChartGroup chartGroup,
			Execution execution )
	{
		return new StatisticsDataTableModel( loadTestFacade, chartGroup, execution );
	}
}
