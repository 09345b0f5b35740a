/* Stand-in for the load engine's reporting: a report of statistic pages, with each chart group's chart image or table, as PDF (written with OpenPDF) or HTML. */
package com.eviware.loadui.api.reporting;

import com.eviware.loadui.api.statistics.model.ChartGroup;
import com.eviware.loadui.api.statistics.model.StatisticPage;
import com.eviware.loadui.api.statistics.model.chart.ChartView;
import com.eviware.loadui.api.statistics.store.Execution;
import com.lowagie.text.Document;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.image.RenderedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.swing.table.TableModel;

public class ReportingManager
{
	public void createReport( String title, Execution execution, Collection<StatisticPage> pages, Map<ChartView, Object> models,
			File file, String format )
	{
		createReport( title, execution, pages, models, file, format, null );
	}

	/**
	 * The report holds the groups of the pages that have a model: a chart image or a table model. Format
	 * is "PDF" or "HTML".
	 */
	public void createReport( String title, Execution execution, Collection<StatisticPage> pages, Map<ChartView, Object> models,
			File file, String format, String summary )
	{
		List<ChartGroup> groups = pages.stream().flatMap( p -> p.getChildren().stream() )
				.filter( g -> models.containsKey( g.getChartView() ) ).collect( Collectors.toList() );
		String heading = title + " - " + execution.getLabel();
		try
		{
			if( "PDF".equals( format ) )
				writePdf( heading, summary, groups, models, file );
			else if( "HTML".equals( format ) )
				writeHtml( heading, summary, groups, models, file );
			else
				throw new IllegalArgumentException( "Unknown report format: " + format );
		}
		catch( IOException e )
		{
			throw new UncheckedIOException( e );
		}
	}

	private static void writePdf( String heading, String summary, List<ChartGroup> groups, Map<ChartView, Object> models,
			File file ) throws IOException
	{
		Document document = new Document( PageSize.A4.rotate() );
		try( OutputStream out = new FileOutputStream( file ) )
		{
			PdfWriter.getInstance( document, out );
			document.open();
			document.add( new Paragraph( heading, FontFactory.getFont( FontFactory.HELVETICA_BOLD, 16 ) ) );
			if( summary != null )
				document.add( new Paragraph( summary ) );
			for( ChartGroup group : groups )
			{
				document.add( new Paragraph( group.getLabel(), FontFactory.getFont( FontFactory.HELVETICA_BOLD, 12 ) ) );
				Object model = models.get( group.getChartView() );
				if( model instanceof java.awt.Image )
				{
					Image image = Image.getInstance( ( java.awt.Image )model, null );
					image.scaleToFit( document.getPageSize().getWidth() - 72, document.getPageSize().getHeight() - 144 );
					document.add( image );
					continue;
				}
				List<List<String>> rows = rows( ( TableModel )model );
				PdfPTable table = new PdfPTable( rows.get( 0 ).size() );
				table.setHeaderRows( 1 );
				rows.forEach( row -> row.forEach( table::addCell ) );
				document.add( table );
			}
			document.close();
		}
	}

	private static void writeHtml( String heading, String summary, List<ChartGroup> groups, Map<ChartView, Object> models,
			File file ) throws IOException
	{
		StringBuilder html = new StringBuilder( "<html><head><meta charset=\"UTF-8\"><title>" + heading + "</title></head><body><h1>"
				+ heading + "</h1>" );
		if( summary != null )
			html.append( "<p>" ).append( summary ).append( "</p>" );
		for( ChartGroup group : groups )
		{
			html.append( "<h2>" ).append( group.getLabel() ).append( "</h2>" );
			Object model = models.get( group.getChartView() );
			if( model instanceof RenderedImage )
			{
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write( ( RenderedImage )model, "png", png );
				html.append( "<img src=\"data:image/png;base64," ).append( Base64.getEncoder().encodeToString( png.toByteArray() ) )
						.append( "\">" );
				continue;
			}
			html.append( "<table border=\"1\">" );
			for( List<String> row : rows( ( TableModel )model ) )
				html.append( "<tr><td>" ).append( String.join( "</td><td>", row ) ).append( "</td></tr>" );
			html.append( "</table>" );
		}
		Files.writeString( file.toPath(), html.append( "</body></html>" ) );
	}

	/**
	 * The column names, then the rows.
	 */
	private static List<List<String>> rows( TableModel table )
	{
		List<List<String>> rows = new ArrayList<>();
		for( int r = -1; r < table.getRowCount(); r++ )
		{
			List<String> row = new ArrayList<>();
			for( int c = 0; c < table.getColumnCount(); c++ )
				row.add( r < 0 ? table.getColumnName( c ) : String.valueOf( table.getValueAt( r, c ) ) );
			rows.add( row );
		}
		return rows;
	}
}
