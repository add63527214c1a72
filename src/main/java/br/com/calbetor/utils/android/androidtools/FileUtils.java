package br.com.calbetor.utils.android.androidtools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.ExceptionUtils;
import br.com.calbetor.utils.java.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Utilitários para leitura, gravação e manipulação de arquivos e imagens.
 */
public class FileUtils {
	
	/**
	 * Prefixo de path de uma URL.
	 */
	public static final String FILE_PATH_PREFIX = "file://";

	/**
	 * These values are the qualityImage inputs of getBitmapFactoryByImageQuality. MEDIUM is 0, and
	 * unknown values also map to medium.
	 */
	public static class ImageQuality {
		/** Média qualidade */
		public static final int MEDIUM = 0;
		
		/** Baixa qualidade */
		public static final int LOW = 1;
		
		/** Maior qualidade */
		public static final int HIGH = 2;
	}
	
	/**
	 * Retorna o path de um arquivo da URI.
	 * 
	 * @param context - Contexto da aplicação.
	 * @param uri - URI da imagem na memória.
	 * @return String
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		// A null uri or context returns null without querying.
		if (uri == null || context == null) return null;
		
		String result = null;
		String[] projection = { MediaStore.Images.Media.DATA };
		// The projection asks only for the DATA column. getColumnIndexOrThrow throws
		// IllegalArgumentException when the provider does not expose it.
		Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
		if (cursor != null) {
			int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			result = cursor.getString(columnIndex);
			cursor.close();
		} else {
			// Se o cursor é null, então o arquivo já é o path em si.
			result = uri.getPath();
		}
		return result;
	}

	/**
	 * Retorna a Uri de um arquivo criado com nome padrão do app e data e hora corrente.
	 *
	 * @param type - File type.
	 * @param basePath - File path.
	 * @return Uri
	 */
	@SuppressWarnings({ "SameParameterValue" })
	public static Uri getOutputMediaFileUri(int type, String basePath) {
		// getOutputMediaFile can return null, and Uri.fromFile then throws NullPointerException.
		return Uri.fromFile(getOutputMediaFile(type, basePath));
	}

	/**
	 * Retorna uma referencia de arquivo criado com nome padrão do app e data e hora corrente.
	 *
	 * @param type - File type.
	 * @param basePath - File path.
	 * @return File
	 */
	public static File getOutputMediaFile(int type, String basePath) {
		return getOutputMediaFile(type, basePath, null);
	}
	
	/**
	 * Retorna uma referencia de arquivo criado com nome padrão do app e data e hora corrente ou no nome informado.
	 * 
	 * <ul>
	 * <b>1.</b> O arquivo é criado dentro do diretório público <i>Pictures</i>, obtido através de
	 *           <i>getExternalStoragePublicDirectory()</i>.<br/>
	 * </ul>
	 * 
	 * @param type - File type (1 = imagem, 2 = vídeo).
	 * @param basePath - File path.
	 * @param fileName - File name.
	 * @return File
	 */
	public static File getOutputMediaFile(int type, String basePath, String fileName) {
		File dir = getFileDir(basePath);
		if (dir == null) {
			return null;
		} else {
			File mediaFile = null;
			// The timestamp resolves only to the second. Two files of the same type created within
			// one second without fileName get the same path, and the later write replaces the
			// earlier one.
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
			// Type 1 means image (.JPG) and type 2 means video (.MP4). Any other type returns
			// null.
			if (type == 1) {
				// ".JPG" is always appended, so fileName must be given without an extension. An
				// empty or null fileName falls back to "IMG_" plus the timestamp.
				mediaFile = new File(dir.getPath() + File.separator + (StringUtils.isNotEmpty(fileName) ? fileName : "IMG_" + timeStamp) + ".JPG");
			} else if (type == 2) {
				mediaFile = new File(dir.getPath() + File.separator + (StringUtils.isNotEmpty(fileName) ? fileName : "VID_" + timeStamp) + ".MP4");
			} else {
				return null;
			}
			return mediaFile;  
		}
	}

	/**
	 * Retorna o diretório da imagem, ou seja, o diretório do app <i>(/storage/emulated/0/Pictures/App/)</i>
	 *
	 * @param basePath - File path.
	 * @return File
	 */
	public static File getFileDir(String basePath) {
		String pictureDir = Environment.DIRECTORY_PICTURES;
		// /storage/emulated/0/Pictures/App/
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(pictureDir), basePath);
		// The exists check comes first because mkdirs returns false for a directory that is
		// already there, and that would be taken as a failure.
		if (! mediaStorageDir.exists()) {
			if (! mediaStorageDir.mkdirs()) {
				LogsDroid.INSTANCE.error("Falha em criar diretório.", true);
				return null;
			}
		}
		return mediaStorageDir;
	}
	
	/**
	 * Salva uma imagem no armazenamento interno do aparelho com um nome default (<i>"IMG_" + timeStamp</i>):
	 * 
	 * <p>
	 * <b>1.</b> Atualiza a Galeria de imagens do device.<br/>
	 * <b>2.</b> Retorna uma String com sucesso ou não.<br/>
	 * </p>
	 * 
	 * @param context - Contexto da aplicação.
	 * @param image - Imagem em modo bitmap.
	 * @param basePath - Diretório onde se quer guarda no armazenamento da aplicação.
 	 * @return String
	 */
	public static String saveImageToStorage(Context context, Bitmap image, String basePath) {
		return saveImageToStorage(context, image, basePath, null);
	}

    /**
     * Salva uma imagem no armazenamento interno do aparelho, podendo também informar um nome da imagem.
     *
     * <p>
     * <b>1.</b> Atualiza a Galeria de imagens do device.<br/>
     * <b>2.</b> Retorna uma String com sucesso ou não.<br/>
     * </p>
     *
     * @param context - Contexto da aplicação.
     * @param image - Imagem em modo bitmap.
     * @param basePath - Diretório onde se quer guarda no armazenamento da aplicação.
     * @param fileName - Nome da imagem.
     * @return String
     */
	@SuppressWarnings("WeakerAccess")
	public static String saveImageToStorage(Context context, Bitmap image, String basePath, String fileName) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			return saveImageToStorage(context, bytes.toByteArray(), basePath, fileName);
		} catch (Exception e) {
			LogsDroid.INSTANCE.error(e, true);
			// On failure this overload also returns "", matching the byte[] overload.
			return "";
		}
	}
	
	/**
	 * Salva uma imagem no armazenamento interno do aparelho com um nome default (<i>"IMG_" + timeStamp</i>):
	 * 
	 * <p>
	 * <b>1.</b> Atualiza a Galeria de imagens do device.<br/>
	 * <b>2.</b> Retorna uma String com sucesso ou não.<br/>
	 * </p>
	 * 
	 * @param context - Contexto da aplicação.
	 * @param image - Imagem em modo bytes.
	 * @param name - Diretório onde se quer guarda no armazenamento da aplicação.
 	 * @return String
	 */
	public static String saveImageToStorage(Context context, byte[] image, String name) {
		return saveImageToStorage(context, image, name, null);
	}
	
	/**
	 * Salva uma imagem no armazenamento interno do aparelho, podendo também informar um nome da imagem.
	 * 
	 * <p>
	 * <b>1.</b> Atualiza a Galeria de imagens do device.<br/>
	 * <b>2.</b> Retorna uma String com sucesso ou não.<br/>
	 * </p>
	 * 
	 * @param context - Contexto da aplicação.
	 * @param image - Imagem em modo bytes.
	 * @param basePath - Diretório onde se quer guarda no armazenamento da aplicação.
	 * @param fileName - Nome da imagem. Use um nome vazio para ser gerado um nome default (<i>"IMG_" + timeStamp</i>).
	 * @return String
	 */
	@SuppressWarnings("WeakerAccess")
	public static String saveImageToStorage(Context context, byte[] image, String basePath, String fileName) {
		// An empty string means nothing was saved: the directory was unavailable or the write
		// failed. Callers test for emptiness rather than null.
		String fileSaved = "";
		
		try {
			File photoFile = getOutputMediaFile(1, basePath, fileName);
			if (photoFile != null) {
				FileOutputStream fos = new FileOutputStream(photoFile);
				try {
					fos.write(image);
				} finally {
					fos.close();
				}

				// The gallery scan runs only after close, so the scanner sees the complete file.
				DeviceUtils.scanFileUpdateAndroidGallery(context, photoFile);
				fileSaved = photoFile.getAbsolutePath();
			}
		} catch (FileNotFoundException e) {
			LogsDroid.INSTANCE.error("Arquivo não encontrado: " + ExceptionUtils.getMessage(e), true);
		} catch (IOException e) {
			LogsDroid.INSTANCE.error("Erro ao acessar arquivo: " + ExceptionUtils.getMessage(e), true);
		}
		
		return fileSaved;
	}

	/**
	 * Remove uma imagem do armazenamento interno do aparelho.
	 * 
	 * @param uri URI da imagem a ser excluida.
	 * @return boolean
	 */
	@SuppressWarnings("WeakerAccess")
	public static boolean removeImageFromStorage(Uri uri) {
		boolean isDeleted = false;
		try {
			if (uri != null) {
				// A file URI gives its path; any other Uri's whole text is taken as a plain path.
				File fileToDelete = new File("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
				if (fileToDelete.exists()) {
					// delete returns false for a missing file or a non-empty directory. That false
					// is returned as is.
					isDeleted = fileToDelete.delete();
				}
			}
		} catch (Throwable t) {
			LogsDroid.INSTANCE.error(t, true);
		}
		return isDeleted;
	}

	/**
	 * Salva um bitmap no armazenamento interno do aparelho com um nome informado e o converte.
	 * 
	 * <p>
	 * <b>.</b> O arquivo é gravado no diretório retornado por getFilesDir(), um diretório interno do sistema de arquivos do app.
	 * </p>
	 * 
	 * @param context - Contexto da aplicação.
	 * @param image - Imagem em modo bitmap.
	 * @param fileName - Nome do arquivo.
	 * @return File
	 */
	public static File convertBitmapToFile(Context context, Bitmap image, String fileName) {
		// A null context or image, or an empty fileName, returns null before any file is touched.
		if (context == null || image == null || StringUtils.isEmpty(fileName)) {
			return null;
		}
		
		File result = null;
		OutputStream os = null;
		try {
			File f = context.getFilesDir();
			// Any existing file with this name in getFilesDir() is overwritten.
			result = new File(f, fileName);
			os = new FileOutputStream(result);
			image.compress(Bitmap.CompressFormat.JPEG, 100, os); 
			os.flush();
			os.close();
		} catch (Exception e) {
			IOUtils.closeQuietly(os);
			LogsDroid.INSTANCE.error("Error writing bitmap " + ExceptionUtils.getMessage(e), true);
			return null;
		}
		
		return result;
	}
	
	/**
	 * Salva uma imagem no armazenamento interno do aparelho corrigindo a orientação (<i>"IMG_" + timeStamp</i>):
	 * 
	 * <p>
	 * <b>1.</b> Atualiza a Galeria de imagens do device.<br/>
	 * <b>2.</b> Retorna uma String com sucesso ou não.<br/>
	 * </p>
	 * 
	 * @param context - Contexto da aplicação.
	 * @param image - Imagem em modo bytes.
	 * @param basePath - Diretório onde se quer guarda no armazenamento da aplicação.
	 * @param flip - É para inverter a imagem?
	 * @param rotate - É para rotacionar a imagem?
	 * @return String
	 */
	@SuppressLint("DefaultLocale")
	public static String saveImageInStorageCorrectOrientation(Context context, byte[] image, String basePath, boolean flip, boolean rotate) {
		// Zero thumb sizes mean the original dimensions are kept, and only flip or rotation is
		// applied.
		return saveImageInStorageCorrectOrientation(context, image, basePath, 0, 0, flip, rotate);
	}
	
	@SuppressWarnings("UnusedAssignment")
	public static String saveImageInStorageCorrectOrientation(Context context, byte[] image, String basePath, int heightThumb, int widthThumb, boolean flip, boolean rotate) {		
		// 1. Variáveis da imagem original.
		Bitmap original = BitmapFactory.decodeByteArray(image, 0, image.length, getHighQualityBitmapFactoryOptions());
		
		String photoFileSavedName = "";
		int rotation = 0;
		Bitmap imageTodraw = null;
		Bitmap originalRotated = null;
		
		// 3. Variáveis que serão definidos pelo usuário, tamanho desejado para a imagem.
		int wWidth = (widthThumb == 0) ? original.getWidth() : widthThumb;
		int hHeight = (heightThumb == 0) ? original.getHeight() : heightThumb;
		
		// 4. Variáveis que serão modificados pelos calculos para pegar o tamanho padrão de acordo com o tamanho original da imagem.
		int tempWidth = original.getWidth();
		int tempHeight = original.getHeight();
		
		// 4. a largura e altura da foto original não podem ser maiores que as definidas. Então: acontece um loop enquanto a largura e/ou altura da foto
		//    original for maior do que a foto a ser gerada e aplica um redutor (0.97) a cada loop para ajustar a imagem.
		while (tempWidth > wWidth || tempHeight > hHeight) {
			tempWidth = Math.max(1, Math.min(tempWidth - 1, (int) Math.ceil(tempWidth * 0.97)));
			tempHeight = Math.max(1, Math.min(tempHeight - 1, (int) Math.ceil(tempHeight * 0.97)));
		}
		
		// 5. Imagem em paisagem ou invertida precisa de rotação de 90 graus.
		if (original.getHeight() < original.getWidth() || flip) {
			rotation = 90;
		}

		// 6. Checar se houve rotação das imagens.
		if (rotation != 0) {
			// 6.1. Matriz de transformação da imagem.
			Matrix matrixRotation = new Matrix();
			
			// 6.2 Inverte o bitmap horizontalmente.
			if (flip) {
				Matrix mFlip = new Matrix();
				// Row-major 3x3 matrix with -1 as the X scale. It mirrors the image around the Y
				// axis and leaves Y and translation unchanged.
				float[] mFlipVals = { -1, 0, 0, 0, 1, 0, 0, 0, 1 };
				mFlip.setValues(mFlipVals);
				// postConcat puts the mirror first and the rotation added below after it, so the
				// image is flipped before it is turned.
				matrixRotation.postConcat(mFlip);
			}
			
			// 6.3 Aplica a rotação na matriz.
        	if (rotate) {
        		matrixRotation.postRotate(rotation);
        	}

        	// 6.4 Cria o bitmap transformado a partir da imagem original.
			originalRotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrixRotation, true);
			original.recycle();
			
			// Width and height are passed in swapped order when rotate is set, because the image is
			// then turned 90 degrees. In that case the output is tempHeight wide and tempWidth tall.
			imageTodraw = Bitmap.createScaledBitmap(originalRotated, rotate ? tempHeight : tempWidth, rotate ? tempWidth : tempHeight, true);
		} else {
			// The bytes are decoded again instead of reusing original, because original is
			// recycled on the next line.
			Bitmap originalTemp = BitmapFactory.decodeByteArray(image, 0, image.length, getHighQualityBitmapFactoryOptions());
        	original.recycle();
			imageTodraw = Bitmap.createScaledBitmap(originalTemp, tempWidth, tempHeight, true);
		}
		
		// 7. Grava arquivo no armazenamento com o nome default (IMG_ + timeStamp).
		try {
			// If the directory cannot be created, photoFile is null. The exception that follows is
			// caught below and "" is returned.
			File photoFile = getOutputMediaFile(1, basePath);
			FileOutputStream fos = new FileOutputStream(photoFile);
			try {
				imageTodraw.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			} finally {
				fos.close();
			}
			
			if (imageTodraw != null) {
				imageTodraw.recycle();
			}
			
			DeviceUtils.scanFileUpdateAndroidGallery(context, photoFile);
			photoFileSavedName = photoFile.getAbsolutePath();
		} catch (Exception e) {
			LogsDroid.INSTANCE.error("Erro ao gravar imagem no sdcard: " + ExceptionUtils.getMessage(e), true);
		}
		
		return photoFileSavedName;
	}

	/**
	 * Salva uma imagem no armazenamento interno do aparelho com o nome informado, em formato PNG.
	 * 
	 * <p>
	 * <b>1.</b> Url será um diretório da imagem.
	 * </p>
	 * 
	 * @param context - Contexto da aplicação.
	 * @param pathName - path do qual quer guardar o bitmap (.<i>getDir(imageDir, Context.MODE_PRIVATE)</i>).
	 * @param imageName - Nome da imagem para salvar.
	 * @param imageToSave - Imagem em formato bitmap.
	 * @return String
	 */
	public static String saveImageToInternalStorage(Context context, String pathName, String imageName, Bitmap imageToSave) {
		// 1. Cria uma Url com diretório.
		ContextWrapper cw = new ContextWrapper(context);
		// getDir creates the directory if needed, under the app's private data with an "app_"
		// prefix on pathName.
		File directory = cw.getDir(pathName, Context.MODE_PRIVATE);
		
		// 2. Coloca o nome da imagem no dir.
		File mypath = new File(directory, imageName);
		
		// 3. Grava a imagem no aparelho através do dir.
		FileOutputStream fos = null;
		boolean isSaved = false;
		try {
			fos = new FileOutputStream(mypath);
			// PNG is lossless and ignores the quality argument, so 95 has no effect. isSaved
			// reflects the compress result.
			isSaved = imageToSave.compress(Bitmap.CompressFormat.PNG, 95, fos);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		// This saver returns null on failure, while the JPEG savers return "".
		return (isSaved) ? mypath.getAbsolutePath() : null;
	}
	
	/**
	 * Opções de baixa qualidade, para listar imagens no grid quando a lista é grande.
	 * 
	 * @return BitmapFactory.Options
	 */
	public static BitmapFactory.Options getLowQualityBitmapFactoryOptions() {
		// The decoder rounds 6 down to 4, so this decodes at a quarter of the width and height,
		// which is one sixteenth of the pixels.
		return getBitmapFactoryOption(6);
	}
	
	
	/**
	 * Opções de média qualidade.
	 * 
	 * <p>
	 * <b>1.</b> Quando Config.RGB_565, cada pixel usa 2 bytes do armazenamento (mais eficiente).<br/>
	 * </p>
	 * 
	 * @return BitmapFactory.Options
	 */
	public static BitmapFactory.Options getMediumQualityBitmapFactoryOptions() {
		// Half the width and height, a quarter of the pixels.
		return getBitmapFactoryOption(2);
	}
	
	/**
	 * Opções de maior qualidade, sem redução da amostra.
	 * 
	 * @return BitmapFactory.Options
	 */
	public static BitmapFactory.Options getHighQualityBitmapFactoryOptions() {
		// An inSampleSize of 0 is treated like 1, so the image is decoded at full size. It still
		// uses RGB_565.
		return getBitmapFactoryOption(0);
	}

	/**
	 * Obtém a quantidade de amostras no processamento da imagem.<br/>
	 * <br/>
	 * <b>1.</b> <i>inSampleSize</i> - reduz a memória em algumas partes da memória para visualizar melhor a imagem, px/pixel. 1 = normal, 2 = 1/2, 4 = 1/4.<br/>
	 * <b>2.</b> <i>inDither</i> - Se for verdadeiro, o decodificador tenta dither a imagem ao descodificar (ou seja, ele tenta do código no modo de mapa de bits),
	 * 	         se houver um cor de profundidade.<br/>
	 * <b>3.</b> <i>inPurgeable</i> - Se true, um bitmap pode ser alocada ou liberado. Se falso, o(s) bitmap(s) bloqueia(m) os pixels até que seu references seja
	 * 	         todas as chamadas de função: recycle, setPixel, setPixels e reconfigure(). Não é possível mudar este status, uma vez criado.<br/>
	 * <br/>
	 * @param inSampleSize - Tamanho da imagem.
	 * @return BitmapFactory.Options
	 */
	@SuppressWarnings("WeakerAccess")
	public static BitmapFactory.Options getBitmapFactoryOption(int inSampleSize) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inSampleSize = inSampleSize;
		opt.inDither = false;
		// inPurgeable and inInputShareable have no effect from Android 5.0 onward.
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// A new 32 KB decode buffer is created on every call.
		opt.inTempStorage = new byte[32 * 1024];
		// Every quality level uses RGB_565, which takes 2 bytes per pixel and has no alpha
		// channel.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		return opt;
	}
	
	/**
	 * Obtém o bitmap de acordo com a qualidade da imagem obtida.
	 * 
	 * @param qualityImage - Qualidade da imagem.
	 * @return BitmapFactory.Options
	 */
	@SuppressWarnings("WeakerAccess")
	public static BitmapFactory.Options getBitmapFactoryByImageQuality(int qualityImage) {
		BitmapFactory.Options options;
		
		// Any value other than the three ImageQuality constants falls back to medium.
		switch (qualityImage) {
		case ImageQuality.MEDIUM :
			options = getMediumQualityBitmapFactoryOptions();
			break;
			
		case ImageQuality.LOW :
			options = getLowQualityBitmapFactoryOptions();
			break;
			
		case ImageQuality.HIGH :
			options = getHighQualityBitmapFactoryOptions();
			break;
		
		default :
			options = getMediumQualityBitmapFactoryOptions();
		}
		
		return options;
	}

	/**
	 * Converte um bitmap em um InputStream e devolve o mesmo.
	 * 
	 * <p>
	 * <b>1.</b> <i>ByteArrayOutputStream</i> Esta classe implementa um fluxo de saída pelo qual os dados serão escritos em um array de bytes.<br/>
	 * <b>2.</b> <i>File's customFile = new File(getCacheDir(), "imageName.jpg")<i> para armazenar no armazenamento interno ou no cache.<br/>
	 *           Se usar <i>File customFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "imageName.jpg")<i>
	 *           você estará salvando no aparelho.<br/>
	 * </p>
	 * 
	 * @param bitmap - Bitmap da imagem.
	 * @return InputStream
	 */
	public static InputStream bitmapToInputStream(Bitmap bitmap) {
		InputStream inputStream = null;
		
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			byte[] bitmapdata = bos.toByteArray();
			bos.close();
			
			// convert byte array to Input Stream
			inputStream = new ByteArrayInputStream(bitmapdata);
		} catch (IOException e) {
			LogsDroid.INSTANCE.error(ExceptionUtils.getMessage(e), true);
			inputStream = null;
		}
		
		return inputStream;
	}
	
	public static Bitmap getBitmapFromStorage(String fileName) {
		// Without a quality argument, LOW is used (one sixteenth of the pixels).
		return getBitmapFromStorage(fileName, ImageQuality.LOW);
	}
	
	/**
	 * Retorna o Bitmap de acordo com o path do arquivo e a qualidade da imagem.
	 * 
	 * <p>
	 * <b>1.</b> Ao trabalhar com Bitmap, você precisa se preocupar com o tipo de configuração. Existe um enumerado com quatro opções <i>Bitmap.Config</i>,
	 *           a saber:<br/>
	 *           . Bitmap.Config.ALPHA_8: armazena apenas o valor alpha em cada pixel.<br/>
	 *           . Bitmap.Config.ARGB_4444: armazena os pixels como instâncias de 16-bit (4-bits para cada valor), usa 2 bytes por pixel.<br/>
	 *           . Bitmap.Config.ARGB_8888: armazena os pixels como instâncias de 32-bit (8-bits por canal), usa 4 bytes por pixel, tem a melhor qualidade dentre 
	 *             todos os modos, porém, usa mais espaço.<br/>
	 *           . Bitmap.Config.RGB_565 armazena os pixels como instâncias de 16-bit (5-bits para red/blue, 6-bits para green), usa 2 bytes por pixel, nao suporta 
	 *             alpha, porém é aceitavel para a maioria dos casos e ajuda a economizar o espaço em uma ordem de 50%, se comparado com o ARGB_8888, que é o modo 
	 *             mais recomendado para fotos.<br/>
	 *           OBS.: Para manipulacoes em arquivos de imagens, talvez seja mais interessante utilizar os modos ARGB_4444 ou ARGB_8888. Se for apenas para montar 
	 *           listas, pode ser pensar em utilizar ou ALPHA_8 ou RGB_565.<br/>
	 * <b>2.</b> <i>Bitmap.recycle()</i> ao processar uma lista grande e tudo fica lento quando o aplicativo tem imagens grandes.<br/>
	 * </p>
	 * 
	 * @param fileName - Path do arquivo (<i>file.getAbsolutePath()</i>).
	 * @param qualityImage - Qualidade da imagem:<br/>
	 *                       . <i>MEDIUM</i>: Média qualidade;<br/>
	 *                       . <i>LOW</i>: Baixa qualidade;<br/>
	 *                       . <i>HIGH</i>: Maior qualidade.<br/>
	 * @return Bitmap
	 */
	@SuppressWarnings("WeakerAccess")
	public static Bitmap getBitmapFromStorage(String fileName, int qualityImage) {
		Bitmap bitmap = null;
		try {
			BitmapFactory.Options options = getBitmapFactoryByImageQuality(qualityImage);
			File f = new File(fileName);
			
			// Null se o bitmap for recusado.
			FileInputStream fis = new FileInputStream(f);
			try {
				bitmap = BitmapFactory.decodeStream(fis, null, options);
			} finally {
				fis.close();
			}
		} catch (Exception e) {
			LogsDroid.INSTANCE.error(e, true);
			bitmap = null;
		}
		return bitmap;
	}
	
	public static Bitmap getBitmapFromStorage(String fileName, int bitmapWidth, int bitmapHeight) {
		Bitmap bitmap = null;
		
		try{
			// Lê apenas o tamanho original da imagem (altura e largura), sem decodificar os pixels.
			BitmapFactory.Options options = getLowQualityBitmapFactoryOptions();
			options.inJustDecodeBounds = true;
			File f = new File(fileName);
			// With inJustDecodeBounds this decode returns null and only fills outWidth and outHeight.
			FileInputStream fis0 = new FileInputStream(f);
			Bitmap bitmap0;
			try {
				bitmap0 = BitmapFactory.decodeStream(fis0, null, options);
			} finally {
				fis0.close();
			}
			int scale = 1;
			
			// Todas as reducoes de 2 vezes será feita diminuindo o fator de escala.
			while ((options.outWidth / scale / 2) >= bitmapWidth && (options.outHeight / scale / 2) >= bitmapHeight) {
				scale *= 2;
			}
			
			// Libera o bitmap com baixa qualidade, não é necessário mais.
			if (bitmap0 != null) {
				bitmap0.recycle();
			}
			
			// Decodifica com o fator de escala inSampleSize - boa qualidade
			BitmapFactory.Options newOptions = new BitmapFactory.Options();
			newOptions.inSampleSize = scale;
			
			// Na falha do BitmapFactory ele retorna null.
			FileInputStream fis = new FileInputStream(f);
			try {
				bitmap = BitmapFactory.decodeStream(fis, null, newOptions);
			} finally {
				fis.close();
			}
		} catch (Exception e) {
			LogsDroid.INSTANCE.error(e, true);
			bitmap = null;
		}
		return bitmap;
	}
	
	/**
	 * Obtém uma imagem carregada em tamanho da thumb da imagem.
	 * 
	 * @param bitmap - Bitmap da imagem que irá ser alterada.
	 * @param bitmapWidth - Largura desejada na imagem.
	 * @param bitmapHeight - Altura desejada na imagem.
	 * @return Bitmap
	 */
	public static Bitmap getScaledBitmap(Bitmap bitmap, int bitmapWidth, int bitmapHeight) {
		return getScaledBitmap(bitmap, bitmapWidth, bitmapHeight, ImageQuality.MEDIUM);
	}
	
	/**
	 * Obtém uma imagem carregada em tamanho da thumb da imagem.
	 * 
	 * @param bitmap - Bitmap da imagem que irá ser alterada.
	 * @param bitmapWidth - Largura desejada na imagem.
	 * @param bitmapHeight - Altura desejada na imagem.
	 * @param qualityImage - Qualidade da imagem:<br/>
	 *                       . <i>MEDIUM</i>: Média qualidade;<br/>
	 *                       . <i>LOW</i>: Baixa qualidade;<br/>
	 *                       . <i>HIGH</i>: Maior qualidade.<br/>
	 * @return Bitmap
	 */
	@SuppressWarnings("WeakerAccess")
	public static Bitmap getScaledBitmap(Bitmap bitmap, int bitmapWidth, int bitmapHeight, int qualityImage) {
		// Decodifica com a qualidade informada para obter o tamanho da imagem.
		BitmapFactory.Options options = getBitmapFactoryByImageQuality(qualityImage);
		Bitmap bitmap0 = null;
		InputStream inputStream = bitmapToInputStream(bitmap);
		// The bitmap is round-tripped through JPEG at quality 100 so BitmapFactory can sample it.
		// Alpha is lost in that step.
		bitmap0 = BitmapFactory.decodeStream(inputStream, null, options);

		int scale = 1;

		// Same doubling rule as the file-based overload. The dimensions come from bitmap0, which
		// was already decoded with the options for qualityImage.
		while ((options.outWidth / scale / 2) >= bitmapWidth && (options.outHeight / scale / 2) >= bitmapHeight) {
			// Todas as reducoes de 2 vezes será feita aqui, diminuindo o fator de escala
			scale *= 2;
		}
	
		Bitmap bResized1;
		InputStream inputStream1 = bitmapToInputStream(bitmap0);
	
		// Decodifica com o fator de escala inSampleSize
		bResized1 = BitmapFactory.decodeStream(inputStream1, null, getBitmapFactoryOption(scale));
		
		return bResized1;
	}
	
	/**
	 * Retorna uma imagem de um resource específica.
	 * 
	 * @param context - Contexto da aplicação.
	 * @param imageResource - Identificador da imagem (R.drawable.xxxxx).
	 * @param qualityImage - Qualidade da imagem:<br/>
	 *                       . <i>MEDIUM</i>: Média qualidade;<br/>
	 *                       . <i>LOW</i>: Baixa qualidade;<br/>
	 *                       . <i>HIGH</i>: Maior qualidade.
	 * @return Bitmap
	 */
	@SuppressWarnings("WeakerAccess")
	public static Bitmap getBitmapsFromResource(Context context, int imageResource, int qualityImage) {
		if (context == null)
			return null;
		else
			return BitmapFactory.decodeResource(context.getResources(), imageResource, getBitmapFactoryByImageQuality(qualityImage));
	}

	/**
	 * Retorna uma imagem de um resource específica.
	 * 
	 * @param mResources - Resource do app.
	 * @param imageResource - Identificador da imagem (R.drawable.xxxxx).
	 * @param qualityImage - Qualidade da imagem:<br/>
	 *                       . <i>MEDIUM</i>: Média qualidade;<br/>
	 *                       . <i>LOW</i>: Baixa qualidade;<br/>
	 *                       . <i>HIGH</i>: Maior qualidade.<br/>
	 * @return Bitmap
	 */
	@SuppressWarnings("WeakerAccess")
	public static Bitmap getBitmapsFromResource(Resources mResources, int imageResource, int qualityImage) {
		if(mResources == null)
			return null;
		else
			return BitmapFactory.decodeResource(mResources, imageResource, getBitmapFactoryByImageQuality(qualityImage));
	}
	
	/**
	 * Converte o BitMap em array de bytes.
	 * 
	 * @param bitmap - Imagem em bitmap.
	 * @return byte[]
	 */
	public static byte[] bitmapToByteArray(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// Quality 70 here, while the file savers use 100.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
		return stream.toByteArray();
	}
	
	/**
	 * Converte o array de bytes em BitMap.
	 * 
	 * @param byteArray - Array de bytes da imagem.
	 * @return Bitmap
	 */
	public static Bitmap byteArrayToBitmap(byte[] byteArray) {
		if (byteArray == null) {
			return null;
		} else {
			return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, getHighQualityBitmapFactoryOptions());
		}
	}

	/**
	 * Lê um arquivo que está no diretório RAW.
	 * 
	 * <br/><br/>
	 * <b>Nota:</b>
	 * 
	 * (1) Arquivos "crus" em /res/raw não estão acessíveis através InputStream. Para ler estes arquivos usar <i>Resources.openRawResource(int resource)</i>.
	 * 
	 * <pre>InputStream inputStream = getResources().openRawResource(R.raw.my_coffins);</pre>
	 * 
	 * @param context - Contexto da aplicação.
	 * @param resource - Arquivo do diretorio RAW.
	 * @return InputStream
	 */
	@SuppressWarnings("WeakerAccess")
	public static InputStream readRawFile(Context context, int resource) {
		if(context == null)
			return null;
		
		// The caller owns the returned stream and must close it.
		InputStream is = context.getResources().openRawResource(resource);
		return is;
	}
	
	/**
	 * Lê um arquivo que está no diretório ASSETS e retorna uma String com o conteúdo.
	 * 
	 * @param context - Contexto do app.
	 * @param filePath - Localização do arquivo dentro da pasta de ASSETS. Ex.: contact.html
	 * @return String
	 * @throws IOException - IOException
	 */
	public static String getFileAssetsString(Context context, String filePath) throws IOException {
		InputStream is = context.getAssets().open(filePath);
		try {
			return IOUtils.toString(is);
		} finally {
			IOUtils.closeQuietly(is);
		}
	}
	
	/**
	 * Lê um arquivo que está no diretório ASSETS e retorna um Array de Bytes com o conteúdo.
	 * 
	 * @param context - Contexto do app.
	 * @param filePath - Localização do arquivo dentro da pasta de ASSETS. Ex.: contact.html
	 * @return byte[]
	 * @throws IOException - IOException
	 */
	public static byte[] getFileAssetsBytes(Context context, String filePath) throws IOException {
		InputStream is = context.getAssets().open(filePath);
		try {
			return IOUtils.toByteArray(is);
		} finally {
			IOUtils.closeQuietly(is);
		}
	}
	
	/**
	 * Lê um arquivo e retorna uma String com o conteúdo.
	 * 
	 * @param context - Context do app.
	 * @param file - Arquivo a ser lido.
	 * @param encoding - Codificação desejada para string.
	 * @return String
	 * @throws IOException - IOException
	 */
	@SuppressWarnings("WeakerAccess")
	public static String getFileString(Context context, File file, String encoding) throws IOException {
		FileInputStream is = new FileInputStream(file);
		String str = IOUtils.toString(is, encoding);
		IOUtils.closeQuietly(is);

		return str;
	}
	
	/**
	 * Lê um arquivo que está no diretório RAW e retorna uma String com o conteúdo.
	 * <br/><br/>
	 * <b>Nota:</b>
	 * 
	 * (1) Arquivos "crus" em /res/raw não estão acessíveis através InputStream. Para ler estes arquivos usar <i>Resources.openRawResource(int resource)</i>.
	 * 
	 * <pre>InputStream inputStream = getResources().openRawResource(R.raw.my_coffins);</pre>
	 * 
	 * @param context - Contexto da aplicação.
	 * @param resource - Arquivo do diretorio RAW.
	 * @param encoding - Codificação desejada para string.
	 * @return String
	 * @throws IOException - IOException
	 */
	@SuppressWarnings("WeakerAccess")
	public static String getFileString(Context context, int resource, String encoding) throws IOException {
		InputStream is = context.getResources().openRawResource(resource);
		String str = IOUtils.toString(is, encoding);
		IOUtils.closeQuietly(is);

		return str;
	}
	
	/**
	 * Lê um arquivo que está no diretório RAW e retorna uma Array de Bytes com o conteúdo.
	 * 
	 * @param context - Contexto da aplicação.
	 * @param resource - Arquivo do diretorio RAW.
	 * @return byte[]
	 * @throws IOException - IOException
	 */
	@SuppressWarnings("WeakerAccess")
	public static byte[] getBytesString(Context context, int resource) throws IOException {		
		Resources mResources = context.getResources();
		try {
			InputStream is = mResources.openRawResource(resource);
			byte[] bytes = IOUtils.toByteArray(is);
			IOUtils.closeQuietly(is);
			return bytes;
		} catch (RuntimeException err) {
			LogsDroid.INSTANCE.error(err, true);
		}
		return null;
	}
	
	/**
	 * Lê um arquivo que está no diretório RAW e retorna uma String com o conteúdo.
	 * 
	 * @param context - Contexto da aplicação.
	 * @param resource - Arquivo do diretorio RAW.
	 * @return String
	 * @throws IOException - IOException
	 */
	@SuppressWarnings("WeakerAccess")
	public static String getFileString(Context context, int resource) throws IOException {
		InputStream is = context.getResources().openRawResource(resource);
		String str = IOUtils.toString(is);
		IOUtils.closeQuietly(is);
		
		return str;
	}

	/**
	 * Lê um arquivo que está no diretório RAW e retorna uma String com o conteúdo.
	 *
	 * @param res - Retorna o Resource de uma classe que pode não ser Activity ou Context.
	 * @param resource - Arquivo do diretório RAW.
	 * @return String
	 * @throws IOException - IOException
	 */
	@SuppressWarnings("WeakerAccess")
	public static String getFileString(Resources res, int resource) throws IOException {		
			try {
				InputStream is = res.openRawResource(resource);
				String str = IOUtils.toString(is);
				IOUtils.closeQuietly(is);
				return str;
			} catch (RuntimeException err) {
				LogsDroid.INSTANCE.error(err, true);
			}
			return null;
	}
	
	/**
	 * Lê um arquivo que está no diretório RAW e retorna uma String com o conteúdo.
	 *
	 * @param res - Retorna o Resource de uma classe que pode não ser Activity ou Context.
	 * @param resource - Arquivo do diretório RAW.
	 * @param encoding - Codificação desejada para string.
	 * @return String
	 * @throws IOException - IOException
	 */
	@SuppressWarnings("WeakerAccess")
	public static String getFileString(Resources res, int resource, String encoding) throws IOException {		
			try {
				InputStream is = res.openRawResource(resource);
				String str = IOUtils.toString(is, encoding);
				IOUtils.closeQuietly(is);
				return str;
			} catch (RuntimeException err) {
				LogsDroid.INSTANCE.error(err, true);
			}
			return null;
	}

	public static Bitmap getBitmapFromFile(Context context, File file) {
		int width_tmp, height_tmp;
		try {
			// Lê apenas as dimensões da imagem.
			BitmapFactory.Options options = new BitmapFactory.Options();
			// With inJustDecodeBounds the first decode allocates no pixels. It only fills outWidth
			// and outHeight.
			options.inJustDecodeBounds = true;
			FileInputStream fis = new FileInputStream(file);
			try {
				BitmapFactory.decodeStream(fis, null, options);
			} finally {
				IOUtils.closeQuietly(fis);
			}
			width_tmp = options.outWidth;
			height_tmp = options.outHeight;
			int scale = 1;

			// Both sides halve on each pass while scale only goes up by one, and the loop stops
			// once a half would drop below 70 px. For example, 1000x800 ends at scale 4 after
			// 500x400, 250x200 and 125x100.
			while (true) {
				if (width_tmp / 2 < 70 || height_tmp / 2 < 70)
					break;
				width_tmp /= 2;
				height_tmp /= 2;
				scale++;
			}

			BitmapFactory.Options options2 = new BitmapFactory.Options();
			// BitmapFactory rounds a non-power-of-two inSampleSize down to a power of two, so
			// scale 3 decodes like 2.
			options2.inSampleSize = scale;
			FileInputStream fis2 = new FileInputStream(file);
			try {
				return BitmapFactory.decodeStream(fis2, null, options2);
			} finally {
				IOUtils.closeQuietly(fis2);
			}
		} catch (FileNotFoundException e) {
			LogsDroid.INSTANCE.error(e, true);
			return null;
		}
	}

	/**
	 * Escreve um String em um arquivo padrão na memória do app.
	 * 
	 * @param context - Contexto da aplicação.
	 * @param fileName - Nome do arquivo.
	 * @param body - Conteúdo do arquivo.
	 * @throws IOException - IOException
	 */
	public static void writeToAppFile(Context context, String fileName, String body) throws IOException {
	    // Mode 0 is Context.MODE_PRIVATE, which replaces any existing content instead of
	    // appending.
	    FileOutputStream fOut = context.openFileOutput(fileName, 0);
	    PrintWriter printWriter = new PrintWriter(fOut);
	    
	    printWriter.print(body);
	    printWriter.flush();
	    // PrintWriter never throws IOException; a failed write only shows through checkError().
	    // Closing it also closes fOut.
	    printWriter.close();
	    fOut.close();
	}

	public static void writeToAppFile(Context context, String fileName, byte[] body) throws IOException {
	    FileOutputStream fOut = context.openFileOutput(fileName, 0);
	    try {
	        fOut.write(body);
	        fOut.flush();
	    } finally {
	        fOut.close();
	    }
	}
	
	/**
	 * Salva uma String em um arquivo.
	 * 
	 * @param file - Arquivo.
	 * @param body - Corpo do arquivo.
	 * @throws IOException - IOException
	 */
	public static void writeStringToFile(File file, String body) throws IOException {
		FileOutputStream os = new FileOutputStream(file);
		// getBytes() uses the platform default charset, which is UTF-8 on Android.
		try {
			os.write(body.getBytes());
		} finally {
			os.close();
		}
	}
	
	/**
	 * Salva uma String em um arquivo.
	 * 
	 * @param file - Arquivo.
	 * @param body - Corpo do arquivo.
	 * @param encoding - Codificação desejada para string.
	 * @throws IOException - IOException
	 */
	@SuppressWarnings("WeakerAccess")
	public static void writeStringToFile(File file, String body, String encoding) throws IOException {
		FileOutputStream os = new FileOutputStream(file);
		try {
			os.write(body.getBytes(encoding));
		} finally {
			os.close();
		}
	}
	
	/**
	 * Salva um Array de Bytes em um arquivo.
	 * 
	 * @param file - Arquivo.
	 * @param body - Corpo do arquivo.
	 * @throws IOException - IOException
	 */
	@SuppressWarnings("WeakerAccess")
	public static void writeBytesToFile(File file, byte[] body) throws IOException {
		FileOutputStream os = new FileOutputStream(file);
		try {
			os.write(body);
		} finally {
			os.close();
		}
	}
	
	/**
	 * Lê um arquivo que está no diretório de arquivos do app.
	 * 
	 * @param context - Contexto da aplicação.
	 * @param fileName - Nome do arquivo.
	 * @return String
	 * @throws IOException - IOException
	 */
	@SuppressWarnings("WeakerAccess")
	public static String readAppFileToString(Context context, String fileName) throws IOException {
	    FileInputStream fIn = context.openFileInput(fileName);
	    try {
	    	String str = IOUtils.toString(fIn);
	    	return str;
	    } finally {
	    	IOUtils.closeQuietly(fIn);
	    }
	}

	/**
	 * Lê um arquivo que está no diretório de arquivos do app.
	 * 
	 * @param context - Contexto da aplicação.
	 * @param fileName - Nome do arquivo.
	 * @return Byte[]
	 * @throws IOException - IOException
	 */
	@SuppressWarnings("WeakerAccess")
	public static byte[] readAppFileToBytes(Context context, String fileName) throws IOException {
	    FileInputStream fIn = context.openFileInput(fileName);
	    try {
	    	byte[] bytes = IOUtils.toByteArray(fIn);
	    	return bytes;
	    } finally {
	    	IOUtils.closeQuietly(fIn);
	    }
	}

	public static String rawFileToString(Context context, Integer fileRaw) {
		try {
			InputStream is = FileUtils.readRawFile(context, fileRaw);
			// The raw resource is always decoded as UTF-8 here.
			try {
				return IOUtils.toString(is, "UTF-8");
			} finally {
				IOUtils.closeQuietly(is);
			}
		} catch (IOException e) {
			LogsDroid.INSTANCE.error(e, true);
			return null;
		}
	}

	public static List<String> readLines(Context context, Integer fileRaw) {
		try {
			InputStream is = FileUtils.readRawFile(context, fileRaw);
			try {
				return IOUtils.readLines(is);
			} finally {
				IOUtils.closeQuietly(is);
			}
		} catch (IOException e) {
			LogsDroid.INSTANCE.error(e, true);
			return null;
		}
	}

    /**
     * Lê as linhas de um arquivo que está no diretório RAW.
     *
     *  <pre>
     *      List&lt;String&gt; myList = FileUtils.readLines(context, R.raw.file, "utf-8");
     *  </pre>
     *
     * @param context - Contexto da aplicação.
     * @param fileRaw - Arquivo do diretório RAW.
     * @param encoding - Codificação desejada para string.
     * @return List<String>
     */
	@SuppressWarnings("WeakerAccess")
	public static List<String> readLines(Context context, Integer fileRaw, String encoding) {
		try {
			InputStream is = FileUtils.readRawFile(context, fileRaw);
			try {
				return IOUtils.readLines(is, encoding);
			} finally {
				IOUtils.closeQuietly(is);
			}
		} catch (IOException e) {
			LogsDroid.INSTANCE.error(e, true);
			return null;
		}
	}

	/**
	 * Retorna o diretório que estiver procurando.
	 *
	 * @param context - Contexto.
	 * @param folderName - Pasta dentro do armazenamento externo (root/folderName).
	 * @return File
	 */
	public static File getSdCardFolder(Context context, String folderName) {
		File dir;

		// When external storage is not mounted, the app cache directory is returned and folderName
		// is ignored.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// Se possivel usar o cartao externo da memoria.
			dir = new File(Environment.getExternalStorageDirectory(), folderName);
		} else {
			// Se nao esta disponivel, usa o cache da memoria interna do aparelho.
			dir = context.getCacheDir();
		}

		if (!dir.exists()) {
			dir.mkdirs();  // cria um novo diretorio.
		}

		return dir;
	}

	/**
	 * Retorna o arquivo que estiver procurando.
	 *
	 * @param context - Contexto.
	 * @param folderName - Pasta.
	 * @param fileName - Nome do arquivo.
	 * @return File
	 */
	@SuppressWarnings("WeakerAccess")
	public static File getSdCardFile(Context context, String folderName, String fileName) {
		File dir = getSdCardFolder(context, folderName);
		return new File(dir, fileName);
	}

	/**
	 * Lê um arquivo e retorna uma String.
	 *
	 * @param context - Contexto da Activity.
	 * @param file - Arquivo que será lido.
	 * @return String
	 * @throws IOException - IOException
	 */
	public static String readFileToString(Context context, File file) throws IOException {
	    FileInputStream fIn = null;
	    try {
	    	fIn = new FileInputStream(file);
	    	String str = IOUtils.toString(fIn);
	    	return str;
	    } finally {
	    	IOUtils.closeQuietly(fIn);
	    }
	}

	/**
	 * Lê um arquivo e retorna uma String.
	 *
	 * @param context - Contexto da Activity.
	 * @param uri URI do arquivo.
	 * @return String
	 * @throws IOException - IOException
	 */
	public static String readFileToString(Context context, Uri uri) throws IOException {
		final File file = new File("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
		return readFileToString(context, file);
	}

	/**
	 * Lê um arquivo e retorna um Array de Bytes.
	 *
	 * @param context - Contexto da Activity.
	 * @param file - Arquivo que será lido.
	 * @return byte[]
	 * @throws IOException - IOException
	 */
	@SuppressWarnings("WeakerAccess")
	public static byte[] readFileToBytes(Context context, File file) throws IOException {
	    FileInputStream fIn = null;
	    try {
	    	fIn = new FileInputStream(file);
	    	byte[] bytes = IOUtils.toByteArray(fIn);
	    	return bytes;
	    } finally {
	    	IOUtils.closeQuietly(fIn);
	    }
	}

	/**
	 * Lê um arquivo e retorna um Array de Bytes.
	 *
	 * @param context - Contexto da Activity.
	 * @param uri URI do arquivo.
	 * @return byte[]
	 * @throws IOException - IOException
	 */
	public static byte[] readFileToBytes(Context context, Uri uri) throws IOException {
		final File file = new File("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
		return readFileToBytes(context, file);
	}

	/**
	 * Abre um InputStream para o conteúdo da Uri.
	 *
	 * @param context - Contexto de Activity ou app.
	 * @param selectedImage - Url da imagem.
	 * @return InputStream
	 */
	public static InputStream getInputStream(Context context, Uri selectedImage)
			throws FileNotFoundException {
		// The caller must close the returned stream. A ContentResolver can return null when the
		// provider fails.
		InputStream imageStream = context.getContentResolver().openInputStream(selectedImage);
		return imageStream;
	}

	public static OutputStream getOutputStream(Context context, Uri selectedImage)
			throws FileNotFoundException {
		OutputStream imageStream = context.getContentResolver().openOutputStream(selectedImage);
		return imageStream;
	}

	/**
	 * Apaga o arquivo do path passado.
	 *
	 * @param file - Arquivo para apagar.
	 */
	@SuppressWarnings("WeakerAccess")
	public static void delete(File file) {
		try {
			boolean succ = file.delete();
			LogsDroid.INSTANCE.info("File.delete [" + file.getName() + "]: " + succ, true);
		} catch (Exception e) {
			LogsDroid.INSTANCE.error(e, true);
		}
	}

	/**
	 * Cria (se necessário) e grava um log no SDCARD com data/hora.
	 *
	 * @param fileLog - Prefixo da mensagem.
	 * @param message - Mensagem.
	 */
	public static void createAndWriteLogTxtSDCard(String fileLog, String message) {
		createAndWriteLogTxtSDCard("Logs", "Log", fileLog, message, true);
	}

	/**
	 * Cria (se necessário) e grava um log na pasta "Logs" do SDCARD com data/hora.
	 *
	 * @param nameFile - Nome do .txt a ser criado/atualizado.
	 * @param mineFormat - Prefixo da mensagem.
	 * @param message - Mensagem.
	 */
	public static void createAndWriteLogTxtSDCard(String nameFile, String mineFormat, String message) {
		createAndWriteLogTxtSDCard("Logs", nameFile, mineFormat, message, true);
	}

	/**
	 * Cria (se necessário) e grava um log no SDCARD com data/hora.
	 *
	 * @param pathFile - Nome da pasta principal.
	 * @param nameFile - Nome do .txt a ser criado/atualizado.
	 * @param mineFormat - Prefixo da mensagem.
	 * @param message - Mensagem.
	 */
	@SuppressWarnings("WeakerAccess")
	public static void createAndWriteLogTxtSDCard(String pathFile, String nameFile, String mineFormat, String message) {
		createAndWriteLogTxtSDCard(pathFile, nameFile, mineFormat, message, true);
	}

	/**
	 * Grava uma linha vazia no log padrão do SDCARD.
	 */
	public static void deleteLogTxtSDCardContent() {
		// The log file is opened in append mode, so existing lines remain. For an existing file
		// this call adds "\n \n", and for a new file it writes " ".
		createAndWriteLogTxtSDCard("Logs", "Log", "", "", false);
	}

	@SuppressWarnings("WeakerAccess")
	public static void createAndWriteLogTxtSDCard(String pathFile, String nameFile, String mineFormat, String message, boolean datePrefix) {
		if (Environment.getExternalStorageState() != null) {
			// An empty pathFile writes nothing and only logs an error.
			if (StringUtils.isNotEmpty(pathFile)) {
				try {
					String prefix = "";
					final File rootPath = new File(Environment.getExternalStorageDirectory(), pathFile);
					if (!rootPath.exists()) {
						rootPath.mkdirs();
					}

					// nameFile must not be null. The NullPointerException from trim() is not
					// caught, because only IOException is handled.
					final File scanFile = new File(rootPath, nameFile.trim() + ".txt");
					if (!scanFile.exists()) {
						scanFile.createNewFile();
						prefix = "";
					} else {
						// A new file gets no leading newline. Each later entry is wrapped in "\n"
						// on both sides, so consecutive entries are separated by a blank line. For
						// example, with mineFormat "A" and message "x", an existing file gains
						// "\n" + date + " A x\n".
						prefix = "\n";
					}

					SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
					String dateNow = "";
					if (datePrefix) {
						dateNow = sdf.format(new Date());
					}

					// A non-empty mineFormat is followed by one space. Otherwise nothing is added
					// between the date separator and the message.
					String messageTxt = StringUtils.isNotEmpty(mineFormat) ? mineFormat + " " : "";

					// Grava.
					FileWriter gravarArq = new FileWriter(scanFile, true);
					gravarArq.append(prefix).append(dateNow).append(" ").append(messageTxt).append(message).append(prefix);
					gravarArq.flush();
					gravarArq.close();
				} catch (IOException e) {
					LogsDroid.INSTANCE.error(e, true);
				}
			} else {
				LogsDroid.INSTANCE.error("Environment.getExternalStorageState() não está acessível.", true);
			}
		}
	}
}
