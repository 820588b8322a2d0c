/*
 * Fills the store inherited from SettingsStore with Spanish user-interface texts, each kept under
 * a string key that is its text id, so a lookup of "5" yields the word for cancel. All the work is
 * a run of puts in the constructor in rising id order: one non-numeric key first, then ids from 1
 * up to 1370. Shown classes ask for texts by number: TextZoomDialog passes 219, 4 and 5 to getText
 * for its title and buttons, and ScanCodeCallback passes 1316 and 1318 for its found and not-found
 * replies. How an id absent from this table is answered depends on SettingsStore.
 */
package melsazo.lang;

/**
 * No method besides the constructor is declared, so storing and reading texts go through whatever
 * SettingsStore provides for its values store.
 */
public class SpanishStrings extends SettingsStore {

	/**
	 * Every key is a string literal, not an int, so a caller holding a number has to match it as
	 * its decimal string, 219 as "219" for example; an integer key would not equal any entry. Each
	 * construction runs the whole list of puts again.
	 */
	public SpanishStrings() {

		// Spanish UI texts, keyed by text id
		values.put("regale","Regale");
		// Ids 1 and 2 hold lower-case yes and no, while 679 and 680 hold capitalised forms of the
		// same words, so the casing a caller gets depends only on which id it asks for.
		values.put("1","sí");
		values.put("2","no");
		values.put("3","Estado");
		// Ids 4 and 5 hold the save and cancel words; TextZoomDialog labels its OK button with
		// getText(4) and its cancel button with getText(5).
		values.put("4","Guardar");
		values.put("5","Cancelar");
		values.put("6","Añadir");
		values.put("7","Borrar");
		values.put("8","Denominación");
		values.put("9","Administración de Facturas");
		// The value is a host name, not a translated phrase. Id 886 holds the same host with a web
		// scheme in front; neither value is built from the other, so the two must be kept in step
		// by hand.
		values.put("10","billing-suite.example");
		values.put("11","Idiomas");
		// Ids 12 and 13 are the two salutations; the first holds both an abbreviated and a full
		// form, separated by a slash, in one string.
		values.put("12","Sra. / Señora");
		values.put("13","Sr.");
		values.put("14","Teléfono");
		values.put("15","Email");
		values.put("16","Empresa");
		values.put("17","Titulo");
		values.put("18","Apellido");
		values.put("19","Nombre");
		values.put("20","Segundo Nombre");
		values.put("21","c / o");
		values.put("22","Calle, número");
		values.put("23","C.P.");
		values.put("24","Lugar");
		values.put("25","País");
		values.put("26","Cerrar");
		values.put("27","Programa");
		values.put("28","Versión");
		values.put("29","Error");
		// Ids 30 and 31 carry the same word but are separate keys, so changing one leaves the
		// other as it is, and each caller keeps the text of whichever id it uses.
		values.put("30","Seleccionar");
		values.put("31","Seleccionar");
		values.put("32","Elija un archivo");
		values.put("33","Crear");
		values.put("34","Editar");
		values.put("35","Tipo");
		values.put("36","Mes");
		values.put("37","Año");
		values.put("38","Categoría");
		values.put("39","Subcategoría");
		values.put("40","Descripción");
		// Month names run from 41 for the first month to 52 for the twelfth, so month m sits at id
		// 40 + m; for example, the third month is 43.
		values.put("41","Enero");
		values.put("42","Febrero");
		values.put("43","Marzo");
		values.put("44","Abril");
		values.put("45","Mayo");
		values.put("46","Junio");
		values.put("47","Julio");
		values.put("48","Agosto");
		values.put("49","Septiembre");
		values.put("50","Octubre");
		values.put("51","Noviembre");
		values.put("52","Diciembre");
		// The value ends in a space that is part of the stored text, so a label built by joining
		// it to another string keeps that gap, and trimming it here would change such output. Ids
		// 109, 130, 237, 441, 504, 799, 918, 937, 949, 953, 971 and 1288 also end in a space.
		values.put("53","Importe ");
		values.put("54","Cliente");
		values.put("55","Clientes");
		values.put("56","Factura");
		values.put("57","Facturas");
		values.put("58","Documento");
		values.put("59","Documentos");
		values.put("60","Confirmación");
		values.put("61","Estos campos no pueden quedar vacíos");
		values.put("62","Estos campos son incorrectos");
		values.put("63","Asistente del Programa");
		values.put("64","Regresar");
		// Both numbers of the step counter are fixed inside the text, so the stored value reads
		// step one of five whichever step it is shown on.
		values.put("65","Paso 1 de 5");
		values.put("66","Siguiente");
		values.put("67","Listo");
		// The restart request is part of the text, so saving a language and switching the table in
		// a running program are two separate steps that this message tells the user about.
		values.put("68","La configuración de idioma ha sido guardada. Favor de reiniciar el programa.");
		values.put("69","Elija un idioma");
		// Language names take ids 70 to 82, and four more follow at 1334 to 1337. The two ranges
		// are not next to each other, so code that lists every language name by id has to take
		// both.
		values.put("70","Árabe");
		values.put("71","Alemán");
		values.put("72","Inglés");
		values.put("73","Español");
		values.put("74","Francés");
		values.put("75","Italiano");
		values.put("76","Indio");
		values.put("77","Japonés");
		values.put("78","Coreano");
		values.put("79","Polaco");
		values.put("80","Portugués");
		values.put("81","Ruso");
		values.put("82","Chino");
		values.put("83","Elegir idioma");
		values.put("84","Idioma");
		// Ids 85 to 89 title the five setup steps in turn: personal address, invoice template,
		// payment method, bank account and footer note.
		values.put("85","Definir dirección personal");
		values.put("86","Definir plantilla de factura");
		values.put("87","Especifique el método de pago");
		values.put("88","Definir cuenta bancaria");
		values.put("89","Definir nota a pie");
		values.put("90","Ejemplo");
		values.put("91","Favor de introducir los datos de su empresa");
		values.put("92","Línea 1");
		values.put("93","Línea 2");
		values.put("94","Línea 3");
		values.put("95","Línea 4");
		values.put("96","Línea 5");
		values.put("97","Línea 6");
		values.put("98","Línea 7");
		values.put("99","Línea 8");
		values.put("100","Línea 9");
		values.put("101","Línea 10");
		// Ids 102 to 107 are sample company, address, tax number and phone values, and 108 is the
		// fax label. Ids 109 to 113 are second-person prompts, and 114 and 115 are two more sample
		// phone numbers. The samples are plain strings and nothing here checks their format.
		values.put("102","Empresa de muestra");
		values.put("103","Calle Muestra 123");
		values.put("104","28014 Madrid");
		values.put("105","España");
		values.put("106","Número de identificación fiscal: ES 111 111");
		values.put("107","0 (34) 555 55 55");
		values.put("108","Fax");
		values.put("109","Nombre de su Empresa / Nombre ");
		values.put("110","Su Calle/Número");
		values.put("111","Su Código Postal / Ciudad");
		values.put("112","Su número de identificación fiscal");
		values.put("113","Sus datos de contacto");
		values.put("114","0 (34) 111 11 11");
		values.put("115","0 (34) 111 11 12");
		values.put("116","Estándar");
		// Ids 117, 118 and 121 explain the two texts printed at the top and at the end of each
		// invoice; 119 and 120 are the default top text, 122 to 124 the default closing lines, and
		// 125 and 126 label the two examples.
		values.put("117","Por favor, introduzca dos textos que serán añadidos a cada factura.");
		values.put("118","El primer texto será impreso en la parte superior de la factura");
		values.put("119","Estimadas damas y caballeros,");
		values.put("120","encuentre adjunta la factura por nuestros servicios.");
		values.put("121","El segundo texto será impreso al final de la factura");
		values.put("122","Favor de transferir el importe dentro de los siguientes 14 días hábiles a nuestra cuenta.");
		values.put("123","Atentamente,");
		values.put("124","Nombre Muestra");
		values.put("125","Ejemplo 1");
		values.put("126","Ejemplo 2");
		values.put("127","Introduzca su método de pago predeterminado");
		values.put("128","Forma de pago");
		values.put("129","Transferencia a Cuenta1");
		values.put("130","Se requieren datos bancarios ");
		values.put("131","Esquema de cargo por débito directo");
		values.put("132","Transferencia electrónica");
		// Ids 133 to 136 label account holder, IBAN, BIC and bank name; 137 to 139 just below are
		// sample values for the last three of those fields, stored as plain strings with no
		// validation in this class.
		values.put("133","Titular de la cuenta");
		values.put("134","IBAN");
		values.put("135","BIC");
		values.put("136","Nombre del banco");
		values.put("137","ES 28 7015 0000 0000 5644 33");
		values.put("138","MMXMUCM");
		values.put("139","Banco del Sol");
		values.put("140","Favor de especificar una cuenta bancaria para que esta sea impresa en sus facturas");
		// Ids 141 and 142 prompt for the footer, and 143 to 152 are the field labels a footer
		// column can show, from company name down to bank account.
		values.put("141","Favor de introducir el número de columnas en el pie de página");
		values.put("142","Introduzca su nota al pie");
		values.put("143","Nombre de la Empresa");
		values.put("144","Director general");
		values.put("145","Registro Empresarial");
		values.put("146","Dirección");
		values.put("147","Nombre en el buzón");
		values.put("148","Calle, número");
		values.put("149","Código Postal / Ciudad");
		values.put("150","Contacto");
		values.put("151","Página de internet");
		values.put("152","Cuenta bancaria");
		values.put("153","Del asistente");
		// Ids 154 to 158 name the main sections for invoices, expenses and documents, with 156 and
		// 157 giving the singular and plural of expense.
		values.put("154","Mis facturas");
		values.put("155","Mis gastos");
		values.put("156","Gasto");
		values.put("157","Gastos");
		values.put("158","Mis Documentos");
		values.put("159","Crear factura");
		values.put("160","Crear nueva factura");
		values.put("161","Mostrar");
		values.put("162","Nuevo documento");
		values.put("163","Exportar");
		values.put("164","Guardar como archivo PDF");
		values.put("165","Criterio de búsqueda");
		// Ids 166 to 171 are the status filter words: all, paid, open, cancelled, change and
		// payment term exceeded. 304 adds not paid elsewhere in the table.
		values.put("166","Todos");
		values.put("167","Pagado");
		values.put("168","Abierto");
		values.put("169","Cancelado");
		values.put("170","Cambio");
		values.put("171","Plazo de pago excedido");
		values.put("172","Importe bruto"); // Gross sum
		// Ids 173 and 340 both hold the word for number, and 182, 185, 576 and 979 all hold the
		// VAT abbreviation. Each id is looked up on its own, so equal texts under different ids
		// stay independent when one of them is edited.
		values.put("173","Número");
		values.put("174","Ajustes de la tabla");
		values.put("175","Fecha");
		values.put("176","Pagado el");
		values.put("177","Número de factura");
		values.put("178","Tipo de factura");
		values.put("179","Tipos de factura");
		values.put("180","Número de Cliente");
		values.put("181","Neto");
		values.put("182","IVA");
		values.put("183","Bruto");
		values.put("184","Porcentaje de IVA");
		values.put("185","IVA");
		values.put("186","Vista");
		values.put("187","Campos de entrada");
		values.put("188","Duplicar");
		values.put("189","Cambiar vista");
		// Several actions appear twice under different ids: print at 190 and 561, save as PDF at
		// 164 and 562 and again at 191 and 523, send by post at 192 and 401, send by e-mail at 193
		// and 400.
		values.put("190","Imprimir");
		values.put("191","Guardar como PDF");
		values.put("192","Enviar por correo");
		values.put("193","Enviar por correo electrónico");
		values.put("194","Publicidad");
		values.put("195","Aquí podría aparecer su anuncio.");
		values.put("196","Fecha de ejecución");
		values.put("197","Desde");
		values.put("198","Hasta");
		values.put("199","Fecha de facturación");
		values.put("200","Estado de pago");
		values.put("201","A pagar hasta");
		// Payment terms 202 to 204 are capitalised labels; 388 and 389 repeat two of them in lower
		// case for use inside sentences, and 1343 and 1344 add the 7- and 21-day periods.
		values.put("202","14 Dias");
		values.put("203","Inmediatamente");
		values.put("204","30 Dias");
		values.put("205","Logotipo");
		values.put("206","Mi dirección");
		values.put("207","Nota interna");
		values.put("208","Destinatario de la factura");
		values.put("209","Código postal y ciudad");
		values.put("210","Persona a contactar");
		values.put("211","Seleccionar planilla");
		values.put("212","Planilla actual");
		values.put("213","Más acciones");
		// Ids 214 to 218 are the extra actions on invoice items: add group, add discount, copy,
		// and move up or down.
		values.put("214","Añadir grupo con elements a facturar");
		values.put("215","Añadir descuento");
		values.put("216","Copiar elemento a facturar");
		values.put("217","Mover arriba elemento a facturar");
		values.put("218","Mover abajo elemento a facturar");
		// TextZoomDialog uses getText(219) as its window title, so this text labels the dialog
		// that edits the invoice's opening and closing texts.
		values.put("219","Abrir texto en una ventana nueva");
		values.put("220","Importe neto");
		values.put("221","Formas de Pago");
		values.put("222","Datos bancarios");
		values.put("223","Uso");
		values.put("224","Pie de página");
		values.put("225","Pies de página");
		values.put("226","Cuenta de banco");
		values.put("227","Cuentas de banco");
		values.put("228","Añadir gasto");
		values.put("229","Todas las categorías");
		values.put("230","No catalogado");
		values.put("231","Cambiar orden");
		values.put("232","Documento");
		values.put("233","Mercancía");
		values.put("234","Más Detalles");
		// Ids 235 to 241 form the file menu, from new through save, backup and restore, to the log
		// file and exit.
		values.put("235","Archivo");
		values.put("236","Nuevo");
		values.put("237","Guardar ");
		values.put("238","Guardar datos");
		values.put("239","Restaurar datos");
		values.put("240","Mostrar archivo de registro");
		values.put("241","Salir del programa");
		// Ids 242 to 247 describe the keyboard shortcuts: new invoice, choose customer, add item,
		// switch invoice view and save invoice.
		values.put("242","Atajos de Teclado");
		values.put("243","Nueva factura");
		values.put("244","Seleccionar cliente");
		values.put("245","Añadir elemento a  facturar");
		values.put("246","Cambiar vista de factura");
		values.put("247","Guardar factura");
		values.put("248","Extras");
		values.put("249","Importar facturas");
		values.put("250","Importar productos / servicios");
		values.put("251","Importar clientes");
		values.put("252","Módulos adicionales");
		values.put("253","Instalar módulos adicionales");
		values.put("254","Estado de módulos adicionales");
		// Ids 255 to 257 cover support requests, and 258 to 266 the settings, setup, registration,
		// update, rating, recommendation and about entries.
		values.put("255","Soporte");
		values.put("256","Mis peticiones de soporte");
		values.put("257","Abrir nueva petición de soporte");
		values.put("258","Ajustes");
		values.put("259","Gardar online");
		values.put("260","Asistente de instalación");
		values.put("261","Registro");
		values.put("262","Actualizar programa"); //update
		values.put("263","Calificar programa");
		values.put("264","Recomendar programa");
		values.put("265","Informar sobre faltas de ortografía");
		values.put("266","Acerca del programa");
		values.put("267","Informaciones del programa");
		values.put("268","Nombre del programa");
		values.put("269","Lanzado por primera vez");
		values.put("270","Primera versión instalada");
		values.put("271","Clave de instalación");
		values.put("272","Dirección de datos");
		values.put("273","Página de internet");
		// Ids 274 to 303 are the headings of the settings pages, each a noun or noun pair such as
		// unit and units or logo and logos.
		values.put("274","General");
		values.put("275","Ajustes Básicos");
		values.put("276","Numeración");
		values.put("277","Clasificación");
		values.put("278","Unidad");
		values.put("279","Unidades");
		values.put("280","Mis datos");
		values.put("281","Dirección");
		values.put("282","Direcciones");
		values.put("283","Cuentas bancarias");
		values.put("284","Cuenta de correo electrónico");
		values.put("285","Plantillas de correo electrónico");
		values.put("286","Logotipo");
		values.put("287","Logotipos");
		values.put("288","Detalles de calculo");
		values.put("289","Plantilla de factura");
		values.put("290","Plantillas de factura");
		values.put("291","Plantilla de texto");
		values.put("292","Plantillas de texto");
		values.put("293","Elemento a facturar");
		values.put("294","Elementos a facturar");
		values.put("295","Grupos");
		values.put("296","Posiciones de factura contenidos");
		values.put("297","Descuento");
		values.put("298","Descuentos");
		values.put("299","Vista de impresión");
		values.put("300","Tasa de IVA");
		values.put("301","Categorías");
		values.put("302","Países");
		values.put("303","Tipos");
		values.put("304","No pagado");
		values.put("305","Contrato / Suscripción");
		values.put("306","Contratos / Suscripciones");
		values.put("307","A la oficina fiscal");//Tax office
		values.put("308","Evaluaciones");//Evaluations
		values.put("309","Contabilización del tiempo");//Time tracking
		values.put("310","Envios de e-mail massivo");//Mass mailings
		values.put("311","Diario");
		values.put("312","Formato de fecha");
		values.put("313","Formato de hora (largo)");
		values.put("314","Formato de tiempo (corto)");
		values.put("315","Cuentas de banco estándar para facturas");
		values.put("316","Cuentas de banco estándar para gastos");
		values.put("317","Esta cuenta no se puede eliminar.");
		// One of the deletion questions; 342, 364, 376, 414, 441, 531, 539, 651, 671, 673, 681,
		// 686, 697 and 699 ask the same kind of question. None of them holds a marker, so the
		// items to delete are not part of the stored text; only 504 carries a &1 marker.
		values.put("318","¿Realmente desea eliminar la siguiente cuenta de banco?");
		values.put("319","Esta cuenta no puede ser cambiada.");//Account can't be changed
		values.put("320","Nombre");
		values.put("321","Este nombre de cuenta ya está en uso.");
		values.put("322","Número de gasto");
		values.put("323","Numero de documento");
		values.put("324","Prefijo");
		values.put("325","Último número asignado");
		// Ids 326 to 329 tell the user that new invoices, customers, expenses and documents get
		// the last assigned number plus one, so with 41 as the last number the next is 42; 720
		// says the same for contracts. The rule lives only in these words, not in this class.
		values.put("326","Al crear una nueva factura le será asignado el siguiente número disponibe (último número asignado + 1).");
		values.put("327","Al crear un nuevo cliente, le será asignado el siguiente número disponible  (último número asignado + 1).");
		values.put("328","Al crear un nuevo gasto, le será asignado el siguiente número disponible  (último número asignado + 1).");
		values.put("329","Al crear un nuevo documento le será asignado el siguiente número disponibe (último número asignado + 1).");
		values.put("330","Sus datos han sido guardados");
		values.put("331","Error al guardar.");
		values.put("332","Productos / Servicios");
		values.put("333","Pagos de IVA por adelantado");
		values.put("334","ascendente");
		values.put("335","Fecha de Pago");
		values.put("336","Nombre del cliente");
		values.put("337","Precio");
		values.put("338","Identificación");
		values.put("339","Tipo de documento");
		values.put("340","Número");
		values.put("341","Fecha de creación");
		values.put("342","¿Realmente desea eliminar la siguiente unidad?");
		values.put("343","Nueva designación");
		values.put("344","Cambiar designación");
		values.put("345","Nuevo Cliente");
		values.put("346","Establecer default");
		values.put("347","Ver plantillas");
		values.put("348","Imprimir tabla"); //Print List
		values.put("349","Exportar tabla en formato CSV");//Export as CSV
		values.put("350","Guardar en formato PDF");
		values.put("351","Ayudar");
		values.put("352","Abrir tutorial en línea");
		// Id 353 labels the connection test, whose outcome texts are 498 for failure and 499 for
		// success.
		values.put("353","Probar conección");
		values.put("354","Siempre abrir factura en modo de edición");
		values.put("355","Crear nueva característica");
		values.put("356","Crear nuevo estado");
		values.put("357","Cantidad Límite");
		values.put("358","Tiempo de uso desde");
		values.put("359","Ha habido un error.");
		values.put("360","Error inesperado!");//Fatal error
		values.put("361","Favor de ingresar un nombre válido.");
		values.put("362","Favor de ingresar una vida útil.");//Enter life time
		values.put("363","Favor de comprobar la vida útil.");//Please check lifetime
		values.put("364","¿Realmente desea eliminar los siguientes objetos?");//Are you really sure to delete the following items? 
		// Id 365 asks for a scanner to be connected; the barcode texts used while scanning come
		// later, at 1314 to 1318.
		values.put("365","Favor de conectar un escáner.");
		values.put("366","Este nombre ya existe."); //Warning: title already exists
		values.put("367","El programa ya se ha iniciado.");//Could not start the program twice. 
		values.put("368","Por favor, seleccione un directorio.");
		values.put("369","Introduzca por lo menos una de las opciones.");
		values.put("370","Favor de especificar como deben ser guardadas las facturas.");
		values.put("371","Cada factura en un archivo PDF independiente");
		values.put("372","Todas las facturas en un archivo pdf");
		values.put("373","Por favor, elija el directorio de salida:");//Select Directory: 
		// Ids 374 to 382 are invoice messages for display, lookup, selection, export and save; 378
		// and 380 cover the one-at-a-time and one-or-more selection cases.
		values.put("374","La factura no puede ser mostrada.");//Invoice could not be displayed. 
		values.put("375","Favor de seleccionar las facturas que desea eliminar.");//Please select invoices to delete:
		values.put("376","¿Realmente desea eliminar las siguientes facturas?");//Do you really want to delete the following invoices? 
		values.put("377","La factura no se ha podido encontrar.");//The invoice could not be found. 
		values.put("378","Favor de seleccionar una factura a la vez.");
		values.put("379","Se ha realizado la exportación.");//Export has been shipped.
		values.put("380","Favor de seleccionar una o más facturas.");//Please select one or more invoices.
		values.put("381","La factura ha sido guardada.");//Invoice saved. 
		values.put("382","Las facturas han sido guardadas.");//Invoices saved. 
		values.put("383","Utilizar factura como planilla.");//Use invoice as template.
		values.put("384","Opciones de guardado");
		values.put("385","Planilla");
		values.put("386","Predecesor");
		values.put("387","Recordatorio");
		values.put("388","dentro de 14 días");
		values.put("389","inmediatamente");
		values.put("390","asignado automáticamente");
		values.put("391","asignado manualmente");
		values.put("392","Fecha del documento");
		// Ids 393 to 395 offer the date choices: take a date, take today's date, or enter another
		// date.
		values.put("393","Tomar fecha");
		values.put("394","Tomar fecha actual");// Take the current date
		values.put("395","Otra fecha");
		values.put("396","El número de factura ya existe. Favor de selleccionar otro.");
		values.put("397","El número de documento ya existe. Favor de selleccionar otro.");
		values.put("398","Ordenar por");
		values.put("399","Calle, número");
		values.put("400","Enviar por correo electrónico");
		values.put("401","Enviar por correo");
		values.put("402","Los datos están dañados. Favor de checar sus datos de entrada.");//Data is corrupt. Please check your inputs.
		values.put("403","El documento no se ha podido imprimir.");//The document could not be printed. 
		values.put("404","Fecha de ejecución");
		values.put("405","hasta");
		values.put("406","Añadir entrada");
		values.put("407","Favor de seleccionar una entrada.");
		values.put("408","Crear nueva posición");
		values.put("409","Calculadora de Impuestos");
		values.put("410","Calculadora Bruto Neto");
		values.put("411","Añadir posición existente");
		values.put("412","Importar");
		values.put("413","Favor de introducir un precio válido.");
		values.put("414","¿Realmente desea eliminar los siguientes Productos / Servicios?");//Do you really want to delete the following products/services?
		values.put("415","Producto / Servicio");
		values.put("416","Favor de definir un factor.");
		values.put("417","Introduzca su nombre.");
		values.put("418","Favor de definir un precio.");
		values.put("419","Líneas");
		values.put("420","Factor");
		values.put("421","Asumir");
		values.put("422","Importar elementos de factura");
		values.put("423","Importar desde un archivo CSV");
		values.put("424","Descripción de formato");
		values.put("425","Archivo muestra");
		values.put("426","Carácter separador");
		values.put("427","La primera fila contiene el nombre de columna");
		values.put("428","Nombre de columna");
		values.put("429","Tipo de posición");
		values.put("430","Artículo");
		values.put("431","Pieza");
		values.put("432","Número de entradas");
		values.put("433","Número de columnas");
		values.put("434","Importar datos");
		values.put("435","Error al leer el archivo CVS.");//Error while reading the CSV-file.
		values.put("436","No se ha encontrado.");//Not found.
		values.put("437","El nombre de columna está vacío");//Column name is empty.
		values.put("438","Un elemento de factura importado contiene una cantidad incorrecta.");//An imported invoice item has an invalid Menge. 
		values.put("439","Un elemento de factura importado ya existe.");//An imported invoice item already exists.
		values.put("440","Los elementos de factura han sido importados.");//Invoice items imported. 
		values.put("441","¿Realmente desea eliminar los siguientes elementos de la factura? ");//Do you really want to delete the following invoice items?
		// The &1 stays in the text as a literal marker, and nothing in this class fills it in. The
		// same marker is used in 504, 519 and 520, and 1086 adds a second marker, &2.
		values.put("442","¿Desea guardar la factura &1?");
		values.put("443","Cambiar elemento de factura");
		values.put("444","Favor de corregir su información.");
		values.put("445","Precio nuevo");
		values.put("446","Precio Antiguo");
		// Ids 447 to 457 give one special-character message per field, from invoice name to phone;
		// which characters count as special is not stated here, only the wording.
		values.put("447","El nombre de la factura no puede contener carácteres especiales.");
		values.put("448","El número de cuenta no puede contener carácteres especiales.");
		values.put("449","El campo 'Nota interna' no puede contener carácteres especiales.");
		values.put("450","El campo 'Número de cliente' no puede contener carácteres especiales.");
		values.put("451","El campo 'Calle' no puede contener carácteres especiales.");
		values.put("452","El campo 'Código postal' no puede contener carácteres especiales.");
		values.put("453","El campo 'Lugar' no puede contener carácteres especiales.");
		values.put("454","El campo 'País' no puede contener carácteres especiales.");
		values.put("455","El campo 'Título' no puede contener carácteres especiales.");
		values.put("456","El campo 'E-mail' no puede contener carácteres especiales.");
		values.put("457","El campo 'Teléfono' no puede contener carácteres especiales.");
		values.put("458","La factura o puede ser guardada. Compruebe sus datos.");
		values.put("459","¿Desea añadir el siguiente elemento a la factura?");
		values.put("460","Favor de introducir una tasa de IVA válida.");
		values.put("461","Las cantidades son demasiado grandes y no son compatibles con el programa.");
		values.put("462","no registrado");
		values.put("463","El programa debe ser cerrado antes de poder aplicar la actualización.");//The program must be closed in order to start the update.
		values.put("464","¿Desea cerrar el programa e instalar una nueva versión del programa?");//Should the program be closed and a new version be installed?
		values.put("465","La actualización no pudo ser realizada.");//Update could not be started. 
		values.put("466","El logotipo estándar no debe ser borrado.");
		values.put("467","Consejo");
		values.put("468","Favor de seleccionar un archivo con su logotipo.");
		// The 400 x 100 pixel size is fixed inside the text of 470, so it reads the same whatever
		// size the program actually accepts.
		values.put("469","Tipos de archivo compatibles");//Compatible formats: 
		values.put("470","Tamaño óptimo del logotipo: 400 x 100 px");
		values.put("471","Historial por mes");
		values.put("472","Seleccionar archivo PDF");
		values.put("473","Seleccionar archivo CSV");
		values.put("474","Seleccionar directorio");
		values.put("475","Formato PDF");
		values.put("476","Formato CSV");
		values.put("477","Sin logotipo");
		values.put("478","Interfaces");
		values.put("479","Complementar todas las facturas con información ZUGFeRD");
		values.put("480","Organización");
		values.put("481","Número de identificación fiscal");
		values.put("482","Código de identificación fiscal CIF");
		values.put("483","Formatos");
		// Ids 484 to 492 label the e-mail account settings: blind copy, sender, password,
		// protocol, host, port and the initial BCC field.
		values.put("484","Copia oculta de su correo");
		values.put("485","Favor de introducir sus datos de correo electrónico para los envíos (solo una vez).");
		values.put("486","Ejemplo: Juan Pérez");
		values.put("487","Remitente");
		values.put("488","Contraseña");
		values.put("489","Protocolo de conexión");
		values.put("490","Host");
		values.put("491","Puerto");
		values.put("492","Campo inicial BCC para sus mails");
		values.put("493","Bloque de texto 1");
		values.put("494","Bloque de texto 2");
		values.put("495","Cambiar texto de factura");//Change invoice text
		values.put("496","Cambiar planilla de texto");//change text template
		values.put("497","Configuración de cuenta guardada.");//E-mail account saved.
		values.put("498","La conexión no pudo ser establecida. Favor de comprobar los parámetros y su conexión a Internet.");
		values.put("499","Conexión realizada con éxito");
		values.put("500","Ventana de información");
		// Ids 501 to 505 are expense messages; 504 carries the &1 marker for the expense named in
		// the question.
		values.put("501","Aádir nuevo gasto");//Add a new purchase
		values.put("502","Favor de seleccionar un solo gasto.");//Please select one (1) purchase.
		values.put("503","El gasto no se ha podido encontrar.");//The purchase could not be found.
		values.put("504","¿Realmente desea eliminar el gasto &1? ");//Do you really want to delete the purchase &1? 
		values.put("505","El gasto no se ha podido mostrar.");//Purchase could not be displayed. 
		values.put("506","Tasa de impuestos");//Tax rate
		values.put("507","Vida útil");
		values.put("508","Beneficiario");
		values.put("509","Número de página");
		values.put("510","Copia de recibo");
		values.put("511","Escanear y añadir");
		values.put("512","Receptor");
		values.put("513","Importe neto");
		values.put("514","Importe bruto");
		values.put("515","Meses");
		values.put("516","Entrada manual");
		values.put("517","Nota");
		values.put("518","El documento no se ha podido crear. Por favor compruebe su máquina virtual.");
		values.put("519","¿Desea guardar el documento &1?");
		// The invoice title consists only of a word and the &1 marker, so the shown title depends
		// entirely on what is put in place of &1.
		values.put("520","Factura &1");
		values.put("521","Utilizar documento como plantilla");//Use document as template
		values.put("522","Crear documento");
		values.put("523","Guardar como PDF");
		values.put("524","Los datos están dañados. Favor de checar sus datos de entrada.");//Data is corrupt. Please check your inputs.
		values.put("525","Crear documento nuevo");
		values.put("526","El documento no puede ser mostrado.");//The document could not be displayed. 
		values.put("527","Los documentos han sido guardados.");
		values.put("528","El documento ha sido guardado");
		values.put("529","Favor de selleccionar sólo un documento.");//Please select one document.
		values.put("530","El documento no se ha podido encontrar.");//The document could not be found. 
		values.put("531","¿Realmente desea eliminar los siguientes documentos?");
		values.put("532","Favor de marcar los documentos que desea borrar.");
		values.put("533","El documento no se pudo mostrar.");//Document could not be displayed.
		values.put("534","Error durante la inicialización del directorio de plantillas.");
		values.put("535","Asunto");
		values.put("536","Destinatario");
		values.put("537","Importación de datos de clientes");
		values.put("538","Favor de seleccionar los clientes que desea borrar");
		values.put("539","¿Realmente desea eliminar los siguientes clientes?");
		values.put("540","El número ya está registrado. Por favor, elija otro número.");
		values.put("541","Receptor nombre1");
		values.put("542","Receptor nombre2");
		values.put("543","Código postal");//Postal code
		values.put("544","Período");
		values.put("545","Gráficos");
		values.put("546","Actualización");
		values.put("547","Ingresos");
		values.put("548","Favor de revisar sus datos.");
		// Ids 549 to 551 label fixed assets: the asset itself, its acquisition date and its net
		// purchase price.
		values.put("549","Activo fijo");
		values.put("550","Fecha de adquisición");
		values.put("551","El precio de compra, neto");
		values.put("552","Informes anuales");
		values.put("553","Informes mensuales");
		values.put("554","Una de sus facturas tiene una fecha incorrecta. Favor de corregirla.");
		values.put("555","Uno de sus gastos tiene una fecha incorrecta. Favor de corregirla.");//One of your purchases holds an invalid date. Please correct it.
		// Ids 556 to 572 belong to the balance overview: filter, totals, account, income and
		// balance columns, and the selection prompts 569 and 570.
		values.put("556","Resumen saldo");//Balance overview
		values.put("557","Filtro");
		values.put("558","Total");
		values.put("559","Desde");
		values.put("560","Sólo facturas pagadas");
		values.put("561","Imprimir");
		values.put("562","Guardar como archivo PDF");
		values.put("563","No. de factura");
		values.put("564","Cuenta");
		values.put("565","Ingreso");
		values.put("566","Saldo");
		values.put("567","Todas las cuentas");
		values.put("568","Error de inicialización de datos.");
		values.put("569","Por favor, no seleccione esta línea.");
		values.put("570","Por favor seleccione sólo una línea.");
		values.put("571","Pagos");
		values.put("572","Resumen de saldo");
		values.put("573","Facturas pagadas");//Paid invoices
		values.put("574","desde");
		values.put("575","Ingresos y gastos");
		values.put("576","IVA");
		values.put("577","Estado antiguo");
		values.put("578","Estado nuevo");
		values.put("579","Resto");
		values.put("580","Comparación con el año pasado");
		values.put("581","Comparación con mes anterior");
		values.put("582","Presentación tabular");
		values.put("583","Facturas abiertas");
		values.put("584","Cancelación");
		values.put("585","Ingresos por categoría");
		values.put("586","Ingresos por cliente");
		values.put("587","Historial por día");
		values.put("588","Estadística");//Statistics
		values.put("589","Suma neta");//Subtotal
		values.put("590","Suma IVA");//Sum of VAT
		values.put("591","Suma bruta");//Total sum
		values.put("592","Favor de esperar");//Please wait
		values.put("593","Tamaño de archivo");//Filesize
		values.put("594","Cambiar imagen");//Change image
		values.put("595","Nombre de la dirección");//Address name
		values.put("596","Número de columnas"); //Number of columns
		// Column n of the footer is at id 596 + n for 597 to 603, and the title of column n is at
		// 628 + n for 629 to 635; column 3 is 599 and its title is 631.
		values.put("597","Columna 1");//Column 1:
		values.put("598","Columna 2");//Column 2:
		values.put("599","Columna 3");//Column 3:
		values.put("600","Columna 4");//Column 4:
		values.put("601","Columna 5"); //Column 5:
		values.put("602","Columna 6");//Column 6:
		values.put("603","Columna 7"); //Column 7:
		values.put("604","Porcentaje");
		values.put("605","Con datos bancarios");//Credit account data 
		values.put("606","Id");
		values.put("607","Preselección");
		values.put("608","El nombre de la dirección ya existe.");//A address with this name already exists.
		values.put("609","El conjunto de datos bancarios  ya existe.");//An account with the same bank account data already exists.
		values.put("610","Texto muestra");//Sample text
		values.put("611","Este nombre ya existe.");//Title already exists.
		// Ids 612 to 623 cover currency and whether stored prices are net or gross: 617 and 618
		// name the two choices, and 619 and 620 state them for all invoice items.
		values.put("612","Nuevas facturas");
		values.put("613","Moneda");
		values.put("614","con estado de pago \"abierto\""); //with payment state "open"
		values.put("615","con estado de pago \"pagado\"");//with payment state "paid"
		values.put("616","Todos los precios almacenados en el catálogo de productos son:");
		values.put("617","Precio Neto");
		values.put("618","Precio Bruto");
		values.put("619","Todos los artículos de factura están marcados con precios netos.");//All invoice items are net prices.
		values.put("620","Todos los artículos de factura están marcados con precios brutos.");//All invoice items are gross prices.
		values.put("621","Esta moneda se mostrará en todas las facturas y documentos.");//This currency symbol will be used in invoices and documents.
		values.put("622","Símbolos monetarios");//Currency symbols
		values.put("623","Relleno inicial por defecto");//Default initial fill
		values.put("624","Detalles");//Details
		values.put("625","Plantilla de texto inicial");//Initial text template
		values.put("626","Plantilla de correo electrónico inicial");//Initial e-mail template
		values.put("627","Dirección inicial");//Initial address
		values.put("628","Pie de página inicial");//Initial footer
		values.put("629","Nombre de la columna 1");//Title of column 1
		values.put("630","Nombre de la columna 2");//Title of column 2
		values.put("631","Nombre de la columna 3");//Title of column 3
		values.put("632","Nombre de la columna 4");//Title of column 4
		values.put("633","Nombre de la columna 5");//Title of column 5
		values.put("634","Nombre de la columna 6");//Title of column 6
		values.put("635","Nombre de la columna 7");//Title of column 7
		values.put("636","Nuevo tipo de factura");//New invoice type
		values.put("637","Cambiar tipo de factura");//Edit invoice type
		values.put("638","No.");//No.
		values.put("639","Este nombre ya existe. Por favor, introduzca un nombre diferente.");//Warning: title already exists. 
		values.put("640","Tabla con objetos a facturar");//List of invoice items
		values.put("641","Nueva plantilla de factura");//New invoice template
		values.put("642","Cambio de plantilla de factura");//Edit invoice template
		values.put("643","Presentación en el programa");//Display in program
		values.put("644","Presentación de Impresión");//Display in print
		values.put("645","Plantilla HTML");//HTML Template
		values.put("646","CSS 1");//Style sheets
		values.put("647","CSS 2");//Style sheets 2
		values.put("648","Actualizar plantillas");//Update template
		values.put("649","Fecha de vencimiento");//Due date
		values.put("650","Total a pagar");//Total pay off amount
		values.put("651","¿Realmente desea eliminar la siguiente planilla de texto?");//Text template
		// Ids 652 to 656 introduce the lists of template parameters for invoices, documents and
		// calculations; 657 onward name individual parameters.
		values.put("652","Usted podrá parametrizar las plantillas de sus facturas, para que el texto que en ellas aparece sea creado en función delos datos de sus documentos seleccionados.");//You can configure your own invoice template. Text placeholders will be replaced by the actual values.
		values.put("653","Podrá definir sus propios tipos de documentos.");//You can define your own document types.
		values.put("654","Todos los parámetros posibles para cálculos son:");//These Items can be used to write any information related to the calculation
		values.put("655","Todos los parámetros posibles para documentos son:");
		values.put("656","Todos los parámetros posibles son:");//These Items can be used to write any information related to the template
		values.put("657","Titulo");//title
		values.put("658","Fecha de ejecución o de inicio");//Term start
		values.put("659","Final de la ejecución");//Term finish
		values.put("660","Nombre del método de pago");//Payment method name
		values.put("661","Titular de la cuenta");//Account holder
		values.put("662","Número de cuenta");//bank account data - account number
		values.put("663","Codigo del banco");//bank account data - bank code
		values.put("664","Nombre del banco");//bank name
		values.put("665","Importe de la factura Bruto");//Gross invoice amount
		values.put("666","Periodo de pago");//refer to Payment timespan
		values.put("667","Estado del documento");//Document status
		values.put("668","Título");//TitleTxt
		values.put("669","Subtítulo");//SubtitleTxt
		values.put("670","Comentario");//Comment
		values.put("671","¿Realmente desea eliminar los siguientes grupos?");//Are you sure to delete the following culster?
		values.put("672","Cantidad Fija");
		values.put("673","¿Realmente desea eliminar los siguientes descuentos?");//Are you sure to delete the following discounts?
		values.put("674","Nombre de descuento");//Discount name
		values.put("675","Porcentaje del Total");//this is the percentage of the total sum
		values.put("676","Valor inicial");//default value
		values.put("677","Favor de corregir lainformación.");//Please correct the data entered
		values.put("678","La información ha sido almacenada.");//Information saved.
		values.put("679","Sí");
		values.put("680","No");
		values.put("681","¿Realmente desea eliminar los siguientes métodos de pago?");//Are you really sure to delete the following payment methods:
		values.put("682","Se requieren datos de pago");//Necessary account data:
		values.put("683","El método de pago ya existe.");
		// The bounds 0 and 999 exist only in this message's words; this class enforces no range.
		values.put("684","Favor de introducir un número entre 0 y 999.");//The entered number is incorrect. Please enter a number between 0 and 999.
		values.put("685","Este número ya está registrado. Favor de introducir un número distinto.");//The number is already in use by another item. Please enter another number.
		values.put("686","¿Realmente desea eliminar los siguientes tipos de documentos?");//Are you really sure to delete the following document types:
		values.put("687","El tipo de documento ya existe.");//Document type already exists.
		values.put("688","El estado de documento ya existe.");//Document state already exists.
		values.put("689","La caractrrística de documento ya existe.");//Document characteristic already exists.
		values.put("690","Estado inicial");//Initial state
		values.put("691","Planilla inicial");//Initial template
		values.put("692","Tipo de factura inicial");//Initial invoice type
		values.put("693","Estados permitidos");//Allowed Statuses
		values.put("694","Plantillas permitidos");//Allowed templates
		values.put("695","Características permitidas");//Allowed characteristics
		values.put("696","La plantilla no puede ser eliminada, ya que es utilizada en algunos tipos de documentos.");//This template cannot be deleted. There is at least one document type that is using this one.
		values.put("697","¿Realmente desea eliminar las siguientes plantillas de documentos?");//Are you really sure to delete the following document templates
		values.put("698","El estado no se puede ser eliminado, ya que es utilizado en algunos tipos de documentos.");// This state cannot be deleted. There is at least one document type that is using this one.
		values.put("699","¿Realmente desea eliminar el siguiente estado?");//Are you sure to delete the following status
		values.put("700","Uso");//Usage
		values.put("701","El estado ya existe.");//State already exists.
		values.put("702","Importe de la factura");
		values.put("703","Suma");//Sum
		values.put("704","Suma parcial");
		values.put("705","Favor de seleccionar el archivo CSV para importar facturas");//Please select input CSV-file.
		values.put("706","Archivo CSV ..."); // CSV file ...
		values.put("707","Posiciones");
		values.put("708","El nombre de columna está vacío.");//No column name given.
		values.put("709","Error al calcular las cantidades.");//Error during quantity calculation.
		values.put("710","El número de factura está vacío. La factura no ha sido importada.");//No invoice number given. Import aborted.
		values.put("711","El número de factura seleccionado ya se esta en uso.");//Invoice number already exists. Import aborted.
		values.put("712","Todas las facturas han sido importadas correctamente.");// Invoices successfully imported.
		values.put("713","Las facturas han sido importadas.");//Invoices imported.
		// Ids 714 to 731 cover contract types, contract numbers, validity, start and end, billing
		// dates, amounts and cancellation reasons.
		values.put("714","Tipo de contrato");
		values.put("715","Nuevo tipo de contrato");//New contract type
		values.put("716","Cambiar tipo de contrato");//Edit contract type
		values.put("717","Tipos de contrato");
		values.put("718","Motivos de cancelación");// Reason for cancellation
		values.put("719","Número del contrato");
		// Contract numbering follows the same last-plus-one rule as 326 to 329: a last contract
		// number of 9 makes the next one 10.
		values.put("720","A contratos nuevos les será asignado el siguiente número libre (último asignado + 1).");
		values.put("721","Validez");//Validity
		values.put("722","Fecha de firma");
		values.put("723","Activo");
		values.put("724","No activo");
		values.put("725","Comienzo");
		values.put("726","Final");
		values.put("727","Última fecha de liquidación");
		values.put("728","Siguiente fecha de liquidación");
		values.put("729","Importe neto");
		values.put("730","Importe bruto");
		values.put("731","Razón de cancelación");
		values.put("732","El IBAN ya está asignado a otro cliente.");
		values.put("733","Su navegador no pudo ser abierto. Favor de añadir manualmente el siguiente link en su navegador:");
		values.put("734","Favor de seleccionar un archivo");
		values.put("735","Directorio donde amacenar copia de seguridad");
		values.put("736","Favor de seleccionar un directorio");
		values.put("737","Copia de seguridad con la cual restaurar");
		values.put("738","Favor deseleccionar un archivo de copia de seguridad válido.");
		values.put("739","No ha seleccionado un archivo válido.");
		values.put("740","Se sobrescribirán todos los datos existentes. ¿Realmente desea importar la copia de seguridad?");
		values.put("741","Los datos han sido respaldados. El archivo de copia de seguridad es:");
		values.put("742","La copia de seguridad ha sido restaurada con éxito.");
		values.put("743","Favor de reiniciar el programa.");//Please restart the application.
		// Ids 744 to 747 belong to the SEPA settings and to copying data to the clipboard, with
		// 747 confirming the copy.
		values.put("744","Ajustes de SEPA");
		values.put("745","ID Acreedor");
		values.put("746","Copiar al búfer");
		values.put("747","Los datos han sido copiados al búfer.");
		values.put("748","opcional");
		// Ids 749 to 756 belong to registration: the newsletter option, the register button,
		// prompts for first name, last name and e-mail, and the success and failure messages.
		values.put("749","Quiero ser informado sobre novedades.");//I want to get newsletters
		values.put("750","Registrarse");
		values.put("751","Favor de seleccionar");
		values.put("752","Favor de introducir su nombre.");
		values.put("753","Favor de introdusir su apellido.");
		values.put("754","Favor de introducir su dirección de correo electrónico.");
		values.put("755","Se ha registrado el programa con éxito.");
		values.put("756","El programa no ha podido ser registrado. Inténtelo más tarde.");
		values.put("757","Error al actualizar");//Update error
		values.put("758","El programa no se ha podido actualizar automáticamente. Puede actualizar el programa al instalar manualmente la versión actual del programa sobreescribiendo la existente. Todos sus datos permanecerán iguales.");
		values.put("759","Abrir tutorial");
		values.put("760","Plantillas de documentos");
		values.put("761","Clave de cliente");
		values.put("762","Estado de cliente");
		values.put("763","Titulo del módulo");
		values.put("764","En prueba");//In trial
		values.put("765","Bloqueado");//blocked
		values.put("766","Módulo");
		values.put("767","Gestión de Contratos");
		values.put("768","activo");
		values.put("769","no activo");
		values.put("770","Declaración de impuestos anticipada");
		values.put("771","Envío de correos electrónicos en masa");
		values.put("772","Contratos");
		values.put("773","Cuentas");
		values.put("774","Cargo por débito directo SEPA");
		values.put("775","Todas las columnas");
		values.put("776","Fecha 1");
		values.put("777","Fecha 2");
		values.put("778","Ubicación del cliente");
		values.put("779","Nuevo contrato");
		values.put("780","Eliminar contrato");
		values.put("781","Cambio contrato");
		values.put("782","Todos los contratos");
		values.put("783","Crear cuentas");
		values.put("784","Crear");
		values.put("785","Favor de seleccionar al menos una línea.");
		values.put("786","Favor de seleccionar primero una línea.");
		values.put("787","Cuenta");
		values.put("788","Cambiar validez");
		values.put("789","Inicio alternativo");
		values.put("790","Final alternativo");//Alternative end
		values.put("791","Datos maestros");//Master data
		values.put("792","Cancelación");
		values.put("793","Duración");
		values.put("794","Contrato de prolongación automática");//This is a Contract for automatic extension
		values.put("795","Días");
		values.put("796","Semanas");
		values.put("797","Años");
		values.put("798","Cancelar el contrato");//Cancelation of the contract
		values.put("799","Cancelar el ");
		values.put("800","añadir");
		values.put("801","cambio");
		values.put("802","borrar");
		values.put("803","El número de contrato ya está en uso. Favor de introducir un número diferente.");//Invalid contract number. Contract number already in use.
		values.put("804","La fecha de fin de contrato debe ser en una fecha posterior a la de inicio del contrato.");//Contract end date must not be before contract start date.
		values.put("805","La fecha de terminación debe ser posterior a la de inicio del contrato.");//Contract end must not be before contract start.
		values.put("806","Tiempos de liquidación");//Billing times
		values.put("807","Tipo de liquidación");//Billing type
		values.put("808","Frecuencia de pago");//Frequency of payment
		values.put("809","En cada nueva liquidación");//On renewal
		values.put("810","Última fecha de liquidación");//last billing date
		values.put("811","Siguiente fecha de liquidación");
		values.put("812","Liquidación antes de comenzar");//Initial billing at the beginning of the billing time
		values.put("813","Liquidación al terminar");
		values.put("814","Total");
		// The billing frequencies 815 to 818 run monthly, quarterly, half-yearly and yearly, in
		// lower case for use inside sentences.
		values.put("815","mensual");
		values.put("816","trimestral");
		values.put("817","semestral");
		values.put("818","anual");
		values.put("819","Crear una nueva factura");
		values.put("820","Enviar una nueva factura por correo electrónico");
		values.put("821","Crear una nueva solicitud de cargo por débito directo SEPA");
		values.put("822","Banco");
		values.put("823","Cliente");
		values.put("824","Ver factura");
		values.put("825","Ver contrato");
		values.put("826","Enviar facturas por correo electrónico");
		// Ids 827 to 855 cover sending invoices and creating direct debits from contract
		// settlements, including progress, status words and the confirmation questions 842 and
		// 843.
		values.put("827","Cargo por débito directo");//Direct debit
		values.put("828","SEPA");
		values.put("829","Enviando correos electrónicos ...");//Sending e-mails...
		values.put("830","Enviado");
		values.put("831","Creado");
		values.put("832","No creado");
		values.put("833","Hora");
		values.put("834","Factura enviada por correo electrónico");
		values.put("835","Cargo por débito directo SEPA creado");
		values.put("836","Número de liquidación");
		values.put("837","Período de liquidación");
		values.put("838","Importe neto");
		values.put("839","Importe bruto");
		values.put("840","No se ha encontrado ninguna factura.");//No invoices found.
		values.put("841","No se ha encontrado ningún contrato");//No contract found.
		values.put("842","¿Realmente desea enviar correos electrónicos a las siguientes liquidaciones?");//Are you sure to send e-mails to the following settlements?
		values.put("843","¿Realmente desea crear débitos directos para las siguientes liquidaciones?");//Are you sure to create a direct debit to the following statements?
		values.put("844","Cargos por débito directo creados");//Direct debit created
		values.put("845","Cargos por débito directo no pudieron ser creados");//Direct debit could not be made
		values.put("846","vista previa");
		values.put("847","Las siguientes liquidaciones pudieron ser creadas:");//The following invoices were created
		values.put("848","¿Desea instalar el módulo?");//Do you want to install the module?
		values.put("849","El módulo con costo extra \"Administración de contratos\" no está activado.");//Extra charge module \"Serial Invoice\" not enabled
		values.put("850","Ver contratato o de liquidación");
		values.put("851","Generar cargo por débito directo XML"); //Create direct debit XML
		values.put("852","Nombre de archivo");
		values.put("853","Todos los cargos por débito directo");//All direct debits
		values.put("854","Generados");//Generated
		values.put("855","No generados");//Not Generated
		// Ids 856 and 857 ask whether to enter bank data or the creditor id now; 858 to 862 name
		// the single fields that stop a payment, and 863 to 865 report the overall outcome.
		values.put("856","Sus datos bancarios aún no han sido introducidos. ¿Desea introducirlos ahora?");//Your bank account data has not yet been entered. Do you wish to enter this data now?
		values.put("857","Su número de identificación del acreedor no ha sido introducido. ¿Desea introducirlo ahora?");//You have not entered your creditor identification number. Do you wish to enter this data now?
		values.put("858","Titular de la cuenta no especificado");// No account holder specified 
		values.put("859","IBAN no se especifica");//no IBAN or bank account specified
		values.put("860","BIC no especificado");// No BIC or bank code specified
		values.put("861","Cliente no especificado");// No customer number specified
		values.put("862","Fecha de firma no se especificada");// No signature date specified
		values.put("863","Los pagos no se han podido generar. Favor de corregir los siguientes errores");
		values.put("864","No hay pagos disponibles.");// No payments available 
		values.put("865","Los pagos se han generado en los siguientes archivos");// The Payment proposals were successfully exported to the following files 
		values.put("866","Mostrar liquidación");
		values.put("867","No se ha encontrado ninguna liquidación");
		values.put("868","Información Propia");
		values.put("869","Directorio, en donde serán almacenados los archivos XML");
		values.put("870","Favor de seleccionar un directorio");
		values.put("871","Secuencia");
		values.put("872","XML");
		values.put("873","Archivo XML");
		values.put("874","Añadir cargo por débito directo SEPA");
		values.put("875","Cambiar cargo por débito directo SEPA");
		values.put("876","Responsable de pago");//Payment Responsible
		values.put("877","Pago");
		values.put("878","Exportar a XML");
		values.put("879","Fecha de creación");
		values.put("880","Hora de creación");
		values.put("881","Pago ya fue generado");//Payment already generated
		// Ids 882 to 885 name the four direct debit sequence kinds: single, first, recurring and
		// last.
		values.put("882","Cargo por débito directo único");
		values.put("883","Primer cargo por débito directo");
		values.put("884","Cargo por débito directo recurrente");
		values.put("885","Último cargo por débito directo");
		// The same host as id 10, written with a web scheme in front, so the two values must be
		// changed together by hand.
		values.put("886","http://billing-suite.example");
		// Ids 887 to 913 are default names and sample values for the records the program starts
		// with: employee, templates, payment methods, footer and address entries. The contact
		// lines keep their field prefix inside the value, so the prefix is printed as part of the
		// text.
		values.put("887","Empleado 001");
		values.put("888","Plantilla estándar");
		values.put("889","no asignado");
		values.put("890","En efectivo");
		values.put("891","Transferencia bancaria");
		values.put("892","Plantilla de texto 1");
		values.put("893","Juan Perez");
		values.put("894","Factura estándar");
		values.put("895","Posición");
		values.put("896","Mi pie de página 1");
		values.put("897","Empresa Muestra");
		values.put("898","HRB 21112");
		values.put("899","Mesa directiva");
		values.put("900","Juan Perez");
		values.put("901","Calle Muestra 123");
		values.put("902","Teléfono: +49 (89) 111221");
		values.put("903","Fax: +49 (89) 111222");
		values.put("904","Email: contacto@mail-muestra.es");
		values.put("905","Web: www.pagina-muestra.es");
		values.put("906","Cuenta: 5550011");
		values.put("907","BLZ: 110011");
		values.put("908","Banco: Bancomuestra");
		values.put("909","Información de mi cuenta 1");
		values.put("910","Mi dirección 1");
		values.put("911","E-28014 Madrid");
		values.put("912","contacto@mail-muesta.es");
		values.put("913","http://pagina-muestra.es");
		values.put("914","Propietario");
		// Ids 915 to 985 are expense category names. Some hold fixed figures in the text, such as
		// a percentage in 928, a currency amount in 943 and a rate per kilometre in 962, and these
		// do not follow any setting.
		values.put("915","Depreciación de activos fijos");
		values.put("916","Compras para la oficina / escritorio, etc.");
		values.put("917","Material de trabajo");
		values.put("918","Alquiler porcentual(costos de ocupación) ");
		values.put("919","Los costos iniciales");
		values.put("920","Gastos legales");
		values.put("921","Ropa de Trabajo");
		values.put("922","Comisiones bancarias / Interés");
		values.put("923","Contribuciones a asociaciones profesionales");
		values.put("924","Costos por amonestación");
		values.put("925","Ropa de trabajo (usual)");
		values.put("926","Excursión empresarial / Fiesta empresarial");
		values.put("927","Gastos de operación");
		values.put("928","Gastos de recepción 70%");
		values.put("929","Ropa de trabajo");
		values.put("930","Material de oficina");
		values.put("931","Regalos florales");
		values.put("932","Computadora / Laptop / Accesorios");
		values.put("933","Pérdidas por robo (con descripción)");
		values.put("934","Gastos por doble vivienda");
		values.put("935","Depósitos (= activos que han sido usados unicamente para la empresa desde su inicio)");
		values.put("936","Seguros equipos eléctricos");
		values.put("937","Literatura ");
		values.put("938","Gastos de viaje entre el hogar y negocio");
		values.put("939","Gastos de capacitación");
		values.put("940","Bicicleta");
		values.put("941","Beneficios sociales voluntarios");
		values.put("942","Contribuciones de franquicia");
		values.put("943","Regalos hasta 35 €");
		values.put("944","Gastos de página de internet");
		values.put("945","Seguro de responsabilidad civil (empresarial)");
		values.put("946","Ahorro para inversiones futuras");
		values.put("947","Gastos de internet");
		values.put("948","Gastos por cuidado de niños / gastos especiales alternativos");
		values.put("949","Electrónicos ");
		values.put("950","Gastos por manejo de cuentas bancarias");
		values.put("951","Arrendamiento");
		values.put("952","Gastos salariales");
		values.put("953","Gastos automovil / Kilometros recorridos para el negocio ");
		values.put("954","Gastos de estacionamientos");
		values.put("955","Autolavado");
		values.put("956","Costos de proceso");
		values.put("957","Comisiones");
		values.put("958","Los pagos de hipoteca");
		values.put("959","Gastos de ocupación");
		values.put("960","Seguro de defensa jurídica");
		values.put("961","Gastos de viaje con comprobante");
		values.put("962","Gastos de viaje de negocio por km x 30ct");
		values.put("963","Limpieza de ropa de trabajo");
		values.put("964","Reparaciones");
		values.put("965","Prestaciones en especie");
		values.put("966","Gastos por daños y perjuicios");
		values.put("967","Gastos de patrocinio");
		values.put("968","Intereses de créditos empresariales");
		values.put("969","Costos contables");
		values.put("970","Donaciones");
		values.put("971","Impuesto sobre la renta ");
		values.put("972","Gastos de telefonía");
		values.put("973","Gastos de teléfonía celular");
		values.put("974","Gastos de traslado");
		values.put("975","Págos por adelantado de impuesto sobre la renta");
		values.put("976","Accidentes de tránsito");
		values.put("977","Primas de seguros");
		values.put("978","Gastos por viáticos");
		values.put("979","IVA");
		values.put("980","Compra de productos");
		values.put("981","Herramientas");
		values.put("982","Gastos de publicidad");
		values.put("983","Anuncios");
		values.put("984","Material de embalaje");
		values.put("985","Gastos de envío (estampillas, paquetes)");
		// Ids 986 to 992 are lower-case document status words, from rejected to sent.
		values.put("986","rechazado");
		values.put("987","aceptado");
		values.put("988","terminado");
		values.put("989","creado");
		values.put("990","impreso");
		values.put("991","abierto");
		values.put("992","enviado");
		// Ids 993 to 999 are document types. 999 holds the same word as 387, but under its own id.
		values.put("993","Oferta");
		values.put("994","Confirmación de pedido");
		values.put("995","Orden");
		values.put("996","Carta");
		values.put("997","Nota de entrega");
		values.put("998","Confirmación de cancelación");
		values.put("999","Recordatorio");
		// Ids 1000 to 1014 name the default text templates; 1012 to 1014 are the three reminder
		// levels, numbered inside the text.
		values.put("1000","Texto de oferta 1");
		values.put("1001","Texto de oferta 2");
		values.put("1002","Texto de confirmación de pedido 1");
		values.put("1003","Texto de orden 1");
		values.put("1004","Carta - Plantilla en blanco");
		values.put("1005","Carta - Cancelación de cobro por débito directo");
		values.put("1006","Carta - Entrega  posterior debido a fallas");
		values.put("1007","Carta - Extinción del contrato");
		values.put("1008","Texto recoratorio 1");
		values.put("1009","Texto nota de entrega 1");
		values.put("1010","Terminación Texto 1");
		values.put("1011","Texto de confirmación de cancelación 1");
		values.put("1012","Recordatorio (nivel de reclamación 1)");
		values.put("1013","Recordatorio (nivel de reclamación 2)");
		values.put("1014","Recordatorio (nivel de reclamación 3)");
		values.put("1015","recibido en efectivo");
		values.put("1016","Pago por adelantado");
		values.put("1017","Factura por nuestros servicios");
		values.put("1018","¡Título!");
		// The angle-bracket token stays verbatim in the translated sentence, as do the tokens in
		// 1028, 1030, 1044 and 1056; this class does not replace them.
		values.put("1019","Se adjunta la factura por nuestros servicios. Por favor transfiera el importe de la factura <BRUTTO-BETRAG> a la siguiente cuenta:");
		// Ids 1018 to 1043 are short labels, most framed by exclamation signs, that name invoice
		// and bank fields. A few plain phrases such as 1021, 1022 and 1029 sit between them.
		values.put("1020","!bruto!");
		values.put("1021","con el proposito");
		values.put("1022","Quedo a su disposición para cualquier pregunta.");
		values.put("1023","!Datos bancarios.Cliente!");
		values.put("1024","!Datos bancarios.iban!");
		values.put("1025","!Datos bancarios.bic!");
		values.put("1026","!Datos bancarios.Banco!");
		values.put("1027","!Uso!");
		values.put("1028","La cantidad <BRUTTO-BETRAG>  será cobrada de su cuenta bancaria.");
		values.put("1029","Favor de insertar");
		values.put("1030","La cantidad <BRUTTO-BETRAG> fue recibida en efectivo.");
		values.put("1031","!Forma de pago!");
		values.put("1032","!Fecha límite de pago!");
		values.put("1033","!Número de factura!");
		values.put("1034","!Fecha facturación!");
		values.put("1035","!Fecha de ejecución desde!");
		values.put("1036","!Fecha de ejecución hasta!");
		values.put("1037","!Estado de pago de factura!");
		values.put("1038","!Factura pagada el!");
		values.put("1039","!Logo: Logo Nombre!");
		values.put("1040","¡Cliente_num!");
		values.put("1041","¡Descripción!");
		values.put("1042","!Noticia_int!");
		values.put("1043","!Código QR!");
		values.put("1044","Su cuenta <NR> del <DATUM>");
		values.put("1045","La factura fue paga por adelantado.");
		values.put("1046","!Razón!");
		values.put("1047","Correo");
		values.put("1048","Adjunto encontrará nuestro recordatorio.");
		values.put("1049","Adjunto encontrará nuestra nota de entrega.");
		values.put("1050","Adjunto encontrará nuestra cancelación.");
		values.put("1051","Adjunto encontrará nuestra confirmación de cancelación.");
		values.put("1052","Adjunto encontrará nuestro recordatorio.");
		values.put("1053","Adjunto encontrará nuestra oferta.");
		values.put("1054","Se adjunta la confirmación del pedido.");
		values.put("1055","Adjunto encontrará nuestra orden.");
		values.put("1056","Favor de transferir el importe de la factura por <BERTAG>  inmediatamente sin deducción a nuestra cuenta:");
		values.put("1057","Gracias por su consulta. Le presentamos a continuación la siguiente oferta.");
		values.put("1058","Esperamos que le agrade nuestra oferta y estaremos muy felices de poder atender su pedido.");
		values.put("1059","con esta carta confirmamos su pedido.");
		values.put("1060","En la confirmación de pedido adjunta están incluidos todos los detalles comerciales.");
		values.put("1061","Con gusto atenderemos todas sus preguntas por teléfono.");
		values.put("1062","con gusto le entregamos la siguiente orden.");
		// Ids 1063 to 1084 are full letter bodies. The square-bracket parts are plain text that
		// asks the reader to insert a name, date or description; no code here fills them.
		values.put("1063","con la presente deseo revocar la autorización de cargos a mi cuenta bancaria. Para la cuenta de cliente: (número de cliente) por favor envíeme en el futuro las facturas por escrito por correo.");
		values.put("1064","el [Insertar] ordené de usted [Inserte nombre del producto]. El pedido me fue confirmado y recibí la mercancía el [Insertar].");
		values.put("1065","El producto está defectuoso: [Inserte descripción]");
		values.put("1066","Os exhorto en conformidad con el Código Civil, a suministrarme, a más tardar hasta el [Insertar fecha], un [Insertar nombre del producto] sin defectos. Me gustaría señalar que cualquier costo ya sea de transporte o fronterizo correrá por su cuenta. A su vez la mercancía defectuosa ya entregada queda a su disposición.");
		values.put("1067","En caso de no cumplir mis demandas en el plazo determinado, me veré forzado a tomar acciones legales en su contra.");
		values.put("1068","con la presente cancelo mi contrato [Por favor, inserte descripción] en tiempo y forma, y a la brevedad posible.");
		values.put("1069","Por favor envíeme en los próximos días una confirmación de la cancelación, indicando la fecha de cancelación del contrato. Gracias!");
		values.put("1070","hace algún tiempo os envié la propuesta de contrato, solicitando sus comentarios al respecto. Por desgracia, no he recibido ninguna respuesta de su parte. La intención de este correo es como recordatorio y petición por sus comentaios.");
		values.put("1071","De acuerdo a la orden, le suministramos los siguientes productos:");
		values.put("1072","Hasta el pago completo de los productos estos quedan en nuestra propiedad (reserva de dominio).");
		values.put("1073","con la presente cancelo mi contrato [Insertar]a la brevedad posible.");
		values.put("1074","Con esta cancelación también es revocada la autorización de cargos a mi cuenta bancaria. Por favor enviarme la confirmación de la terminación del contrato con la fecha de finalización.");
		values.put("1075","le agradezco de antemano.");
		values.put("1076","con la presente confirmamos su cancelación el [Insertar].");
		values.put("1077","No se hará ningún nuevo cargo a su cuenta bancaria.");
		values.put("1078","hace ya algún tiempo le pedimos el pago de sus facturas pendientes de su contrato. Por desgracia, no hemos podido encontrar ningún pago por la(s) factura(s) mencionadas.");
		values.put("1079","Para preguntas acerca de su factura o para obtener más información, se puede poner en contacto con nosotros a través del correo electrónico o a través del formulario de contacto.");
		values.put("1080","Favor de insertar titular de la cuenta");
		values.put("1081","Si su pago de la factura se ha solapado con este mensaje, haga favor de ignorar nuestro e-mail.");
		values.put("1082","En caso de no realizar el pago inmediato por el importe total, lamentablemente nos veremos forzados a tener que tornar el asunto a nuestra agencia de cobros en cuyo caso, surgirán aun más costos para usted. Si el pago de la factura ya ha sido realizado al recibir este mensaje, favor de ignorar este e-mail.");
		values.put("1083","Nos gustaría señalar que en caso de falta de pago, seaplicarán multas de retraso y por lo tanto mayores costos para usted.");
		values.put("1084","incluso después de varias peticiones, lamentablemente no hemos podido recibir los pagos por sus facturas pendientes con [Por favor, introduzca nombre de la empresa]. Por ende queremos recordarle una vez más, que transfiera inmediatamente y sin deducciones a nuestra cuenta el importe de las factura que se enumeran a continuación.");
		// This title holds two markers, &1 and &2, and nothing here fills them. No put is made for
		// id 1085, so a lookup of 1085 gets whatever SettingsStore gives for an absent key.
		values.put("1086","Factura &1 del &2");
		values.put("1087","Período de ejecución");
		values.put("1088","Cerrar cuenta");
		// Country names fill ids 1089 to 1283 without a gap, 195 entries in all; 1244 holds the
		// same country name as sample value 105, but the two are separate keys.
		values.put("1089","Afganistán");
		values.put("1090","Egipto");
		values.put("1091","Albania");
		values.put("1092","Argelia");
		values.put("1093","Andorra");
		values.put("1094","Angola");
		values.put("1095","Antigua y Barbuda");
		values.put("1096","Guinea Ecuatorial");
		values.put("1097","Argentina");
		values.put("1098","Armenia");
		values.put("1099","Azerbaiyán");
		values.put("1100","Etiopía");
		values.put("1101","Australia");
		values.put("1102","Bahamas");
		values.put("1103","Bahrein");
		values.put("1104","Bangladesh");
		values.put("1105","Barbados");
		values.put("1106","Bélgica");
		values.put("1107","Belice");
		values.put("1108","Benin");
		values.put("1109","Bhután");
		values.put("1110","Bolivia");
		values.put("1111","Bosnia y Herzegovina");
		values.put("1112","Botswana");
		values.put("1113","Brasil");
		values.put("1114","Brunei");
		values.put("1115","Bulgaria");
		values.put("1116","Burkina Faso");
		values.put("1117","Burundi");
		values.put("1118","Chile");
		values.put("1119","República Popular China");
		values.put("1120","Costa Rica");
		values.put("1121","Dinamarca");
		values.put("1122","Dominica");
		values.put("1123","República Dominicana");
		values.put("1124","Djibouti");
		values.put("1125","Ecuador");
		values.put("1126","El Salvador");
		values.put("1127","Costa de Marfil");
		values.put("1128","Eritrea");
		values.put("1129","Estonia");
		values.put("1130","Fiji");
		values.put("1131","Finlandia");
		values.put("1132","Francia");
		values.put("1133","Gabón");
		values.put("1134","Gambia");
		values.put("1135","Georgia");
		values.put("1136","Ghana");
		values.put("1137","Granada");
		values.put("1138","Grecia");
		values.put("1139","Guatemala");
		values.put("1140","Guinea");
		values.put("1141","Guinea-Bissau");
		values.put("1142","Guayana");
		values.put("1143","Haití");
		values.put("1144","Honduras");
		values.put("1145","India");
		values.put("1146","Indonesia");
		values.put("1147","Irak");
		values.put("1148","Irán");
		values.put("1149","Irlanda");
		values.put("1150","Islandia");
		values.put("1151","Israel");
		values.put("1152","Italia");
		values.put("1153","Jamaica");
		values.put("1154","Japón");
		values.put("1155","Yemen");
		values.put("1156","Jordania");
		values.put("1157","Camboya");
		values.put("1158","Camerún");
		values.put("1159","Canadá");
		values.put("1160","Cabo Verde");
		values.put("1161","Kazajstán");
		values.put("1162","Katar");
		values.put("1163","Kenia");
		values.put("1164","Kirguistán");
		values.put("1165","Kiribati");
		values.put("1166","Colombia");
		values.put("1167","Comoras");
		values.put("1168","Congo");
		values.put("1169","Corea del Norte");
		values.put("1170","Corea del Sur");
		values.put("1171","Croacia");
		values.put("1172","Cuba");
		values.put("1173","Kuwait");
		values.put("1174","Laos");
		values.put("1175","Lesoto");
		values.put("1176","Letonia");
		values.put("1177","Líbano");
		values.put("1178","Liberia");
		values.put("1179","Libia");
		values.put("1180","Liechtenstein");
		values.put("1181","Lituania");
		values.put("1182","Luxemburgo");
		values.put("1183","Madagascar");
		values.put("1184","Malawi");
		values.put("1185","Malasia");
		values.put("1186","Maldivas");
		values.put("1187","Malí");
		values.put("1188","Malta");
		values.put("1189","Marruecos");
		values.put("1190","Islas Marshall");
		values.put("1191","Mauritania");
		values.put("1192","Mauricio");
		values.put("1193","Macedonia");
		values.put("1194","México");
		values.put("1195","Micronesia");
		values.put("1196","Moldavia");
		values.put("1197","Mónaco");
		values.put("1198","Mongolia");
		values.put("1199","Montenegro");
		values.put("1200","Mozambique");
		values.put("1201","Myanmar");
		values.put("1202","Namibia");
		values.put("1203","Nauru");
		values.put("1204","Nepal");
		values.put("1205","Nueva Zelandia");
		values.put("1206","Nicaragua");
		values.put("1207","Países Bajos");
		values.put("1208","Níger");
		values.put("1209","Nigeria");
		values.put("1210","Noruega");
		values.put("1211","Omán");
		values.put("1212","Austria");
		values.put("1213","Timor Oriental / Timor-Leste");
		values.put("1214","Pakistán");
		values.put("1215","Palestina");
		values.put("1216","Palau");
		values.put("1217","Panamá");
		values.put("1218","Papúa-Nueva Guinea");
		values.put("1219","Paraguay");
		values.put("1220","Perú");
		values.put("1221","Filipinas");
		values.put("1222","Polonia");
		values.put("1223","Portugal");
		values.put("1224","Ruanda");
		values.put("1225","Rumania");
		values.put("1226","Rusia");
		values.put("1227","Islas Salomón");
		values.put("1228","Zambia");
		values.put("1229","Samoa");
		values.put("1230","San Marino");
		values.put("1231","Santo Tomé y Príncipe");
		values.put("1232","Arabia Saudita");
		values.put("1233","Suecia");
		values.put("1234","Suiza");
		values.put("1235","Senegal");
		values.put("1236","Serbia");
		values.put("1237","Seychelles");
		values.put("1238","Sierra Leona");
		values.put("1239","Zimbabue");
		values.put("1240","Singapur");
		values.put("1241","Eslovaquia");
		values.put("1242","Eslovenia");
		values.put("1243","Somalia");
		values.put("1244","España");
		values.put("1245","Sri Lanka");
		values.put("1246","St. Kitts y Nevis");
		values.put("1247","Santa Lucía");
		values.put("1248","San Vicente y las Granadinas");
		values.put("1249","Sudáfrica");
		values.put("1250","Sudán");
		values.put("1251","Sudán del Sur");
		values.put("1252","Suriname");
		values.put("1253","Swazilandia");
		values.put("1254","Siria");
		values.put("1255","Tayikistán");
		values.put("1256","Tanzania");
		values.put("1257","Tailandia");
		values.put("1258","Togo");
		values.put("1259","Tonga");
		values.put("1260","Trinidad y Tobago");
		values.put("1261","Chad");
		values.put("1262","Chequia");
		values.put("1263","Túnez");
		values.put("1264","Turquía");
		values.put("1265","Turkmenistán");
		values.put("1266","Tuvalu");
		values.put("1267","Uganda");
		values.put("1268","Ucrania");
		values.put("1269","Hungría");
		values.put("1270","Uruguay");
		values.put("1271","Uzbekistán");
		values.put("1272","Vanuatu");
		values.put("1273","Ciudad del Vaticano");
		values.put("1274","Venezuela");
		values.put("1275","Emiratos Árabes Unidos");
		values.put("1276","Estados Unidos");
		values.put("1277","Reino Unido");
		values.put("1278","Vietnam");
		values.put("1279","Bielorrusia");
		values.put("1280","Sáhara Occidental");
		values.put("1281","República Centroafricana");
		values.put("1282","Chipre");
		values.put("1283","Alemania");
		// Ids 1284 to 1295 are single messages and labels: new version, unknown, screenshot,
		// contract counts, .rvv import, expense save error and print address.
		values.put("1284","Hay una nueva versión disponible");
		values.put("1285","desconocido");
		values.put("1286","Crear Captura de pantalla");
		values.put("1287","Número de contratos");//Number of contracts
		values.put("1288","Número de contratos nuevos ");//Number of new contracts
		values.put("1289","Total: Contratos");//Total: Contracts
		values.put("1290","Total: Contratos nuevos");//Total: New contracts
		values.put("1291","Importar archivo");
		values.put("1292","Por favor, seleccione un archivo .rvv.");
		values.put("1293","Importar plantilla de factura");
		values.put("1294","Los gastos que no se pueden guardar. Por favor, compruebe sus datos.");//Purchases cannot be saved. Please check your data.
		values.put("1295","Imprimir Dirección");//Print address
		// Two-letter weekday abbreviations start on Monday at 1296 and end on Sunday at 1302, so
		// weekday d, counting Monday as 1, sits at 1295 + d; Wednesday is 1298.
		values.put("1296","LU");
		values.put("1297","MA");
		values.put("1298","MI");
		values.put("1299","JU");
		values.put("1300","VI");
		values.put("1301","SA");
		values.put("1302","DO");
		values.put("1303","Interfaz gráfica de usuario");//Graphical user interface
		values.put("1304","Espacio para el menú");//Menu area
		values.put("1305","Importar de XML");
		values.put("1306","Por favor, introduzca sus datos de importación");
		values.put("1307","Número de facturas importados");//Number of imported invoices
		values.put("1308","Número de clientes importados");//Number of imported customers
		values.put("1309","gastos de importación");//Import costs
		// Ids 1310 to 1313 are the edit-menu words for insert, copy, cut and select all.
		values.put("1310","Insertar");
		values.put("1311","Copia");
		values.put("1312","Separar");
		values.put("1313","Seleccionar todo");
		// Ids 1314 to 1318 belong to barcode entry. ScanCodeCallback replies with getText(1316)
		// when a scanned article is found and with getText(1318) when it is not.
		values.put("1314","Código de barras");
		values.put("1315","Introduce el código de barras");
		values.put("1316","Objeto añadido.");
		values.put("1317","El objeto ya ha sido añadido.");
		values.put("1318","Objeto no encontrado.");
		values.put("1319","Fecha de pago");
		values.put("1320","Fecha de pago (total)");
		values.put("1321","Proveedor");
		// Ids 1321 and 1322 hold the same word; callers get it under whichever of the two ids they
		// use.
		values.put("1322","Proveedor");
		values.put("1323","Sobrescritura de datos");
		values.put("1324","Enviar correos electrónicos a través de un programa externo");
		values.put("1325","Número de factura externa");
		values.put("1326","La ampliación");
		// Ids 1327 to 1329 label the money format setting and its decimal and thousands
		// separators.
		values.put("1327","Formato de dinero");
		values.put("1328","Decimal");
		values.put("1329","Milesimal");
		values.put("1330","Exportar a DATEV");
		values.put("1331","Archivos");
		values.put("1332","Archivo abierto");//Open file
		values.put("1333","Usuario premium");//Premium member
		values.put("1334","Danés");//Danish
		values.put("1335","Finlandés");//Finnish
		values.put("1336","Noruego");//Norwegian 
		values.put("1337","Sueco");//Swedish 
		// Ids 1333, 1338 to 1340 and 1368 are the premium-membership texts; 1339 ties opening a
		// support request to that membership only in its wording.
		values.put("1338","Ya eres un usuario premium.");//You are already a premium member
		values.put("1339","No se puede abrir una solicitud de soporte, porque usted no es un usuario premium. ¿Desea convertirse en un usuario premium?");//No support request can be opened, because you are not a premium member. Do you want to become a premium member?
		values.put("1340","¿Desea convertirse en un usuario premium?");//Do you want to become a premium member?
		values.put("1341","Directorio");
		values.put("1342","Nota interna clara");//Remove internal note
		values.put("1343","7 días");//7 days
		values.put("1344","21 días");//21 days
		values.put("1345","El sitio de Internet no se pudo abrir. Por favor, abrir manualmente en su navegador.");//Webpage could not be opened. Please open it manually in your browser.
		// Ids 1346 to 1353 label the margin and address-window settings: gaps above and below,
		// distances left and right, logo-to-window distance in pixels, and a reset.
		values.put("1346","Márgenes");//Margins
		values.put("1347","Ventana de direcciones");//Address window
		values.put("1348","Espacio por encima");//Gap above
		values.put("1349","Distancia a la izquierda");//Distance from left
		values.put("1350","Distancia correcta");//Distance from right (negative)
		values.put("1351","Espacio inferior");//Gap below
		values.put("1352","Distancia entre el logotipo y la ventana de direcciones en píxeles");//Distance between logo and address window in pixels
		values.put("1353","Valores de reset");//Reset values
		values.put("1354","Factura se envía por correo.");//Invoice is shipped by mail.
		values.put("1355","Guardar archivos temporales");//Save temporary files
		// Ids 1356 to 1366 label the e-mail send dialog: send invoice or document, copy and blind
		// copy fields, text template, attachments and the send button.
		values.put("1356","Enviar factura por e-mail");//Send invoice by email
		values.put("1357","Enviar documento por e-mail");
		values.put("1358","Enviar correo electrónico");//Send email
		values.put("1359","Copiar a");
		values.put("1360","Copia oculta a");
		values.put("1361","Plantilla para el texto del correo electrónico");
		values.put("1362","Archivos adjuntos");
		values.put("1363","Archivos adjunto");
		values.put("1364","Añadir adjuntos");
		values.put("1365","Enviar");
		values.put("1366","Adjunto archivo");
		values.put("1367","Eliminar");
		values.put("1368","Actualizar a usuario premium");
		// Id 1370 is the highest id put in this table; any text added later needs a new key here
		// as well as the id used by its caller.
		values.put("1369","más categorías ...");
		values.put("1370","Fuente");
	}
}
