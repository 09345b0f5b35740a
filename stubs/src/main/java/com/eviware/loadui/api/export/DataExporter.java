/* Stand-in for the load engine's raw data export: the statistics of a chart group in the current execution as CSV, a row a sample. */
package com.eviware.loadui.api.export;

import com.eviware.loadui.api.statistics.DataPoint;
import com.eviware.loadui.api.statistics.Statistic;
import com.eviware.loadui.api.statistics.model.ChartGroup;
import com.eviware.loadui.api.statistics.model.chart.line.LineChartView;
import com.eviware.loadui.api.statistics.model.chart.line.LineSegment;
import com.eviware.loadui.api.statistics.store.Execution;
import com.eviware.loadui.api.statistics.store.ExecutionManager;
import com.google.inject.Inject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class DataExporter
{
	private final ExecutionManager executionManager;

	@Inject
	public DataExporter( ExecutionManager executionManager )
	{
		this.executionManager = executionManager;
	}

	public void export( ChartGroup group, String fileName )
	{
		Execution execution = executionManager.getCurrentExecution();
		List<LineSegment> segments = ( ( LineChartView )group.getChartView() ).getSegments();
		StringBuilder csv = new StringBuilder( "Timestamp (ms)" );
		Map<Long, String[]> rows = new TreeMap<>();
		for( int i = 0; i < segments.size(); i++ )
		{
			Statistic<?> statistic = segments.get( i ).getStatistic();
			csv.append( ',' ).append( statistic.getName() );
			for( DataPoint<?> point : statistic.getPeriod( 0, execution.getLength(), 0, execution ) )
				rows.computeIfAbsent( point.getTimestamp(), t -> new String[segments.size()] )[i] = String.valueOf( point.getValue() );
		}
		rows.forEach( ( timestamp, values ) -> {
			csv.append( '\n' ).append( timestamp );
			for( String value : values )
				csv.append( ',' ).append( Objects.toString( value, "" ) );
		} );
		try
		{
			Files.writeString( Path.of( fileName ), csv.append( '\n' ) );
		}
		catch( IOException e )
		{
			throw new UncheckedIOException( e );
		}
	}
}
