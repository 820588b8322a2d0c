/*
 * Background job that, for each Invoice in a list, loads it, fetches its positions and generates a
 * PDF file, optionally copying that file into an output directory. Generated file paths are
 * collected in order and, when merging is requested, handed to PdfMerger.merge together with the
 * output path. A ProgressDialog is stepped once per copied invoice and is hidden and disposed at
 * the end of run.
 */
package melsazo.invoice.ui;

import melsazo.AppContext;
import melsazo.dict.Invoice;
import melsazo.dictionary.InvoiceDao;
import melsazo.dto.TextUtils;
import melsazo.ui.InvoiceHelper;
import melsazo.ui2.FileUtils;
import melsazo.ui2.Logger2;
import melsazo.ui2.PdfMerger;
import melsazo.ui2.ProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class PdfPrintTask implements Runnable {
    final List documents;
    final boolean copyToDir;
    final String outputDir;
    final ProgressDialog progressDialog;
    final boolean mergeResults;
    final String mergeOutput;
    final SaveOptionsDialog owner;

    PdfPrintTask(SaveOptionsDialog pOwner,
                 List pDocuments, boolean pCopyToDir, String pOutputDir,
                 ProgressDialog pProgressDialog,
                 boolean pMergeResults, String pMergeOutput){
        owner=pOwner;
        documents=pDocuments;
        copyToDir=pCopyToDir;
        outputDir=pOutputDir;
        progressDialog=pProgressDialog;
        mergeResults=pMergeResults;
        mergeOutput=pMergeOutput;
    }

    public void run() {
        Logger2.log("PDF-Print begin");
        List inFiles = new ArrayList();
        // Errors are caught per invoice, so one failing invoice is reported and the rest still
        // run; if generation fails, its file never reaches the merge list.
        for(Iterator it=documents.iterator(); it.hasNext();){
            Invoice inv = (Invoice) it.next();
            try {
                // The return value is not used; the code relies on load acting on inv itself
                // before getId and getObjectNumber are read.
                InvoiceDao.load(inv);
                List invPositions = InvoiceHelper.getInvoices(
                        inv.getId());
                String pdfFileName = "";
                pdfFileName = new InvoicePdfGenerator(
                        AppContext.getInstance(), inv, invPositions)
                        .generatePdf();
                // inFiles keeps the generation order, and that is the order handed to the merge.
                inFiles.add(pdfFileName);
                if(copyToDir) {
                    // The copy is named from the AppContext text for key 56, a space, the
                    // file-safe object number and the .pdf suffix.
                    String outFileName = AppContext.getInstance().getText(56) + " "
                            + TextUtils.toFileSafeName(inv.getObjectNumber()) + ".pdf";
                    FileUtils.copyFile(
                            new File(pdfFileName),
                            new File(outputDir+File.separator+outFileName));
                    // Progress only advances when copying is on, so without copyToDir the loop
                    // moves the dialog by no steps.
                    progressDialog.increment();
                }
            } catch(Exception e){
                Logger2.log("PDF-Print error: "+e);
                AppContext.getInstance().showException(e);
            }
        }
        Logger2.log("PDF-Print...");
        // The merge still runs after some invoices failed, using whichever files were produced,
        // and receives the progress dialog as well.
        if(mergeResults) {
            try {
                PdfMerger.merge(
                        inFiles, mergeOutput, progressDialog);
            } catch(Exception e){
                AppContext.getInstance().showException(e);
            }
        }
        Logger2.log("PDF-Print done.");
        // Reached after the loop and the merge even when they reported errors, hiding and
        // releasing the dialog.
        progressDialog.setVisible(false);
        progressDialog.dispose();
    }
}
