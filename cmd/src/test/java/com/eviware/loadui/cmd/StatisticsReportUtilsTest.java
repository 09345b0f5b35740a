/*
 * Checks how StatisticsReportUtils.getTableModel lays out a chart group's statistics for one
 * execution. The table has a first column of whole seconds, then one column per statistic with its
 * values as text, and N/A where a statistic has no point at that second.
 */
package com.eviware.loadui.cmd;

import static org.junit.Assert.assertEquals;

import com.eviware.loadui.api.statistics.Statistic;
import com.eviware.loadui.api.statistics.model.ChartGroup;
import com.eviware.loadui.api.statistics.model.chart.line.LineChartView;
import com.eviware.loadui.api.statistics.store.Execution;
import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.welvitro.load.facade.LoadTestFacade;

import java.util.Arrays;
import java.util.List;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class StatisticsReportUtilsTest
{
	@Test
	public void tableHasARowForEachPointOfTheLongestStatisticAndNAWhereAnotherHasNone() throws Exception
	{
		Execution execution = new Execution( "run" );
		execution.setLength( 3000 );
		// Requests gets points at 1, 2 and 3 seconds (10, 20, 30), while Response Time has one
		// only at 1 second, so its later rows must read N/A.
		Statistic<Number> requests = new Statistic<>( "Requests" ), time = new Statistic<>( "Response Time" );
		for( int second = 1; second <= 3; second++ )
			requests.addPoint( execution, second * 1000, second * 10 );
		time.addPoint( execution, 1000, 2.5 );
		WsdlProject project = new WsdlProjectPro( ( String )null );
		LoadTestFacade facade = new LoadTestFacade( project, project.addNewLoadUITest( "Load" ) );

		// The columns after the time follow the order of the statistics in the view's list.
		DefaultTableModel table = StatisticsReportUtils.getTableModel( facade, new ChartGroup( "Table", "Table", new LineChartView(
				List.of( requests, time ) ) ), execution );
		assertEquals( 3, table.getRowCount() );
		assertEquals( List.of( "Time (seconds)", "Requests", "Response Time" ), List.of( table.getColumnName( 0 ), table
				.getColumnName( 1 ), table.getColumnName( 2 ) ) );
		// Counts print without decimals (10) and fractions with two (2.50); the time column holds
		// the second as a Long.
		assertEquals( List.of( 1L, "10", "2.50" ), List.of( table.getValueAt( 0, 0 ), table.getValueAt( 0, 1 ), table.getValueAt( 0, 2 ) ) );
		assertEquals( List.of( 3L, "30", "N/A" ), List.of( table.getValueAt( 2, 0 ), table.getValueAt( 2, 1 ), table.getValueAt( 2, 2 ) ) );
		assertEquals( "N/A", table.getValueAt( 1, 2 ) );
	}

	@Test
	public void missingPointsAreMarkedInTheLongestStatisticsRowsAndAnEmptyExecutionHasNoRows() throws Exception
	{
		Execution execution = new Execution( "run" );
		execution.setLength( 2000 );
		Statistic<Number> requests = new Statistic<>( "Requests" ), time = new Statistic<>( "Response Time" );
		// Points start at 0 seconds here, over an execution of 2000 ms, which still gives three
		// rows, one per point of Requests.
		for( int second = 0; second <= 2; second++ )
			requests.addPoint( execution, second * 1000, second * 10 );
		time.addPoint( execution, 0, 2.5 );
		WsdlProject project = new WsdlProjectPro( ( String )null );
		LoadTestFacade facade = new LoadTestFacade( project, project.addNewLoadUITest( "Load" ) );
		ChartGroup group = new ChartGroup( "Table", "Table", new LineChartView( List.of( requests, time ) ) );

		DefaultTableModel table = StatisticsReportUtils.getTableModel( facade, group, execution );
		assertEquals( List.of( "2.50", "N/A", "N/A" ), Arrays.asList( table.getValueAt( 0, 2 ), table.getValueAt( 1, 2 ), table.getValueAt( 2, 2 ) ) );
		// With the length set to 0, the same points give no rows at all.
		execution.setLength( 0 );
		assertEquals( 0, StatisticsReportUtils.getTableModel( facade, group, execution ).getRowCount() );
	}
}
