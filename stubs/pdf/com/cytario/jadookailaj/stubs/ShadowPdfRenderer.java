// Stand-in for the device's PDF renderer: under Robolectric, android.graphics.pdf.PdfRenderer hands
// its work to a native library that is not there. These shadows hand it to Apache PDFBox instead,
// for the members MainActivity calls. Registered in src/test/resources/robolectric.properties.
package com.cytario.jadookailaj.stubs;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {

	@RealObject
	private PdfRenderer realRenderer;
	private PDDocument document;
	private PDFRenderer renderer;

	@Implementation
	protected void __constructor__(ParcelFileDescriptor input) throws IOException {
		document = Loader.loadPDF(new RandomAccessReadBuffer(new FileInputStream(input.getFileDescriptor())));
		renderer = new PDFRenderer(document);
	}

	@Implementation
	protected int getPageCount() {
		return document.getNumberOfPages();
	}

	@Implementation
	protected PdfRenderer.Page openPage(int index) throws ReflectiveOperationException {
		Constructor<PdfRenderer.Page> constructor = PdfRenderer.Page.class.getDeclaredConstructor(PdfRenderer.class, int.class);
		constructor.setAccessible(true);
		return constructor.newInstance(realRenderer, index);
	}

	@Implementation
	protected void close() throws IOException {
		document.close();
	}

	@Implements(PdfRenderer.Page.class)
	public static class ShadowPage {

		private ShadowPdfRenderer owner;
		private int index;
		private PDRectangle box;
		private boolean closed;

		@Implementation
		protected void __constructor__(PdfRenderer renderer, int index) {
			owner = Shadow.extract(renderer);
			this.index = index;
			box = owner.document.getPage(index).getCropBox();
		}

		@Implementation
		protected int getIndex() {
			return index;
		}

		/** In points, as on the device. */
		@Implementation
		protected int getWidth() {
			return (int) box.getWidth();
		}

		@Implementation
		protected int getHeight() {
			return (int) box.getHeight();
		}

		/** Draws the whole page over the whole bitmap (MainActivity passes no clip and no matrix). */
		@Implementation
		protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
			int width = destination.getWidth();
			int height = destination.getHeight();
			BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
			Graphics2D graphics = image.createGraphics();
			// PDFBox clears the page with the graphics' background, black unless set.
			graphics.setBackground(Color.WHITE);
			graphics.scale(width / box.getWidth(), height / box.getHeight());
			try {
				owner.renderer.renderPageToGraphics(index, graphics);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} finally {
				graphics.dispose();
			}
			destination.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
		}

		/** As on the device, a page closes once. */
		@Implementation
		protected void close() {
			if (closed)
				throw new IllegalStateException("Already closed");
			closed = true;
		}
	}
}
